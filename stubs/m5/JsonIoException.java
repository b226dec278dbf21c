// Stand-in for Gson's JsonIOException under the name the app throws.
package m5;

import com.google.gson.JsonParseException;

public final class JsonIoException extends JsonParseException {
    public JsonIoException(String message) {
        super(message);
    }

    public JsonIoException(Throwable cause) {
        super(cause);
    }
}
