package exceptions;

/** An HTTP request that the server answered with an error status. */
public class RequestException extends Exception {

    public final int code;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
    }
}
