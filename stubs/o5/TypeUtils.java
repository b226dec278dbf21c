// Stand-in for Gson's internal type helpers under the name the app calls: hands on to
// com.google.gson.internal.$Gson$Types.
package o5;

import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

public final class TypeUtils {
    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean equals(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
