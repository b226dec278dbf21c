// Stand-in for Gson's TypeToken base under the name the app extends: hands on to
// com.google.gson.reflect.TypeToken, which takes the type from the subclass's type argument.
package l5;

import java.lang.reflect.Type;

public class TypeTokenBase<T> extends com.google.gson.reflect.TypeToken<T> {
    public final Type type = getType();
}
