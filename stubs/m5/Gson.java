// Stand-in for Gson's Gson under the name the app calls: hands on to com.google.gson.Gson 2.9.0.
package m5;

import java.io.IOException;

import app.typetoken.TypeToken;
import r5.JsonReader;

public final class Gson {
    public final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> Adapter<T> getAdapter(TypeToken<T> typeToken) {
        return new Adapter<>((com.google.gson.TypeAdapter<T>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(typeToken.type)));
    }

    public String toJson(Object src) {
        return this.gson.toJson(src);
    }

    /** Gson's TypeAdapter, reading from the r5 reader. */
    public static final class Adapter<T> {
        public final com.google.gson.TypeAdapter<T> adapter;

        public Adapter(com.google.gson.TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public T read(JsonReader reader) throws IOException {
            return this.adapter.read(reader.reader);
        }
    }
}
