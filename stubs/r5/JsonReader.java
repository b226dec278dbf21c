// Stand-in for Gson's stream JsonReader under the name the app calls: hands on to
// com.google.gson.stream.JsonReader, with leniency as a public field.
package r5;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    public final com.google.gson.stream.JsonReader reader;
    public boolean lenient;

    public JsonReader(Reader in) {
        this.reader = new com.google.gson.stream.JsonReader(in);
    }

    public JsonToken peek() throws IOException {
        this.reader.setLenient(this.lenient);
        try {
            return JsonToken.valueOf(this.reader.peek().name());
        } catch (com.google.gson.stream.MalformedJsonException e) {
            throw new MalformedJsonException(e);
        }
    }
}
