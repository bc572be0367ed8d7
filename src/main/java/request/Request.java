/*
 * Fixes a builder's method, URL, body, headers and settings into final fields. The headers go into
 * a new LinkedHashMap, so adding or removing builder headers later does not change the request.
 */
package request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import builder.RequestBuilder;
import settings.RequestSettings;

/** An HTTP request, fixed from its builder. */
public final class Request {

    public final String method;
    public final String url;
    public final byte[] body;
    public final Map<String, List<String>> headers;
    public final RequestSettings settings;

    public Request(RequestBuilder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.body = builder.body;
        this.headers = new LinkedHashMap<>(builder.headers);
        // A builder that has no settings gets RequestSettings.DEFAULT.
        this.settings = builder.settings == null ? RequestSettings.DEFAULT : builder.settings;
    }
}
