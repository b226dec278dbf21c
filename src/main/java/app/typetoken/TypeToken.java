/*
 * Captures a generic Java type at runtime, either from the type argument of a subclass's
 * superclass or from an explicit Type. The type is canonicalized with Gson's helper. Equality
 * compares these canonical types, and the hash is computed once in the constructor, so equal
 * tokens hash alike.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final int cachedHash;
    public final Class<? super T> rawType;
    public final Type type;

    public TypeToken() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // A raw use such as new TypeToken() has Object, a plain Class, as superclass, so there is
        // no type argument to read and construction fails.
        if (!(genericSuperclass instanceof Class)) {
            Type canonicalType = $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
            this.type = canonicalType;
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonicalType);
            this.cachedHash = canonicalType.hashCode();
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public TypeToken(Type type) {
        // Calling getClass() makes a null type throw NullPointerException before any field is set.
        type.getClass();
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeToken) || !$Gson$Types.equals(this.type, ((TypeToken) obj).type)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.cachedHash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
