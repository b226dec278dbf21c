/*
 * Abstract base combining ComponentBase with the TypedCallback contract, adding no members of its
 * own.
 */
package app.base;

import a3.ComponentBase;
import g6.TypedCallback;

public abstract class TypedBase<T> extends ComponentBase implements TypedCallback<T> {
}
