package builder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import settings.RequestSettings;

/** The parts of an HTTP request before it is built. */
public class RequestBuilder {

    public final int version;
    public String method = "GET";
    public String url;
    public byte[] body;
    public Map<String, List<String>> headers = new LinkedHashMap<>();
    public RequestSettings settings = RequestSettings.DEFAULT;

    /** @param version the HTTP major version, 2 for the app's requests */
    public RequestBuilder(int version) {
        this.version = version;
    }
}
