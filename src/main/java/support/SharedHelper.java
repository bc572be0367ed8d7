package support;

import settings.RequestSettings;

/** Request settings shared by the helpers, read by AppUtils' simple GET. */
public class SharedHelper extends RequestSettings {

    public SharedHelper(int connectTimeout, int readTimeout) {
        super(connectTimeout, readTimeout);
    }
}
