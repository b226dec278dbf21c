// Stand-in for the image loader's request options: option values a request is loaded with.
package b2;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Object, Object> options = new HashMap<>();

    /** Sets an option. */
    public g_2 k(Object option, Object value) {
        options.put(option, value);
        return this;
    }
}
