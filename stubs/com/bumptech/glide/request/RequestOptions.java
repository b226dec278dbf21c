// Stand-in for the image loader's request options: option values a request is loaded with.
package com.bumptech.glide.request;

import java.util.HashMap;
import java.util.Map;

public final class RequestOptions {
    public final Map<Object, Object> options = new HashMap<>();

    /** Sets an option. */
    public RequestOptions set(Object option, Object value) {
        options.put(option, value);
        return this;
    }
}
