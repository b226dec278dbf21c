// Stand-in for the library callback interface for type T that app/base/TypedBase implements; it has
// no members.
package g6;

public interface TypedCallback<T> {
}
