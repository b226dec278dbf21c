// Stand-in for the library base class that app/base/TypedBase extends; it has no members.
package a3;

public abstract class ComponentBase {
}
