/*
 * Performs a request with HttpURLConnection. It sets the method, the timeouts and every header
 * value, writes the body when one is given, then reads the whole response into memory. A status of
 * 400 or more becomes a RequestException instead of a response. The connection is disconnected
 * whether the call returns or throws.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import exceptions.RequestException;
import request.Request;
import response.Response;

/** The app's HTTP client: performs AppUtils' requests with HttpURLConnection. */
public class HttpClient extends AppUtils {

    @Override
    public Response execute(Request request) throws RequestException, IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(request.settings.connectTimeout);
            connection.setReadTimeout(request.settings.readTimeout);
            for (Map.Entry<String, List<String>> header : request.headers.entrySet()) {
                // addRequestProperty keeps earlier values, so a header listed with two values is
                // sent twice rather than overwritten.
                for (String value : header.getValue()) connection.addRequestProperty(header.getKey(), value);
            }
            if (request.body != null) {
                // setDoOutput must precede getOutputStream. With a null body nothing is written.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int code = connection.getResponseCode();
            // Checked before getInputStream, which itself throws for error statuses. A 404 on a
            // GET gives the message "GET", the URL, then ": 404".
            if (code >= 400) throw new RequestException(code, request.method + " " + request.url + ": " + code);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            // In getHeaderFields the status line appears under a null key.
            return new Response(code, connection.getHeaderFields(), body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
