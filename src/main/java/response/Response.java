/*
 * Holds a response's status, headers and raw body as given. string() decodes the whole body as
 * UTF-8 and replaces malformed bytes rather than throwing.
 */
package response;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** An HTTP response: status code, headers and body. */
public final class Response {

    public final int code;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    public Response(int code, Map<String, List<String>> headers, byte[] body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public String string() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
