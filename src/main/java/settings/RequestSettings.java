/*
 * Pairs a connect timeout with a read timeout. DEFAULT sets both to 10000, and Request falls back
 * to it when its builder has none.
 */
package settings;

/** Timeouts of an HTTP request. */
public class RequestSettings {

    public static final RequestSettings DEFAULT = new RequestSettings(10000, 10000);

    public final int connectTimeout;
    public final int readTimeout;

    public RequestSettings(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
