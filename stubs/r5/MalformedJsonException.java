// Stand-in for Gson's stream MalformedJsonException under the name the app catches.
package r5;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
    public MalformedJsonException(Throwable cause) {
        super(cause);
    }
}
