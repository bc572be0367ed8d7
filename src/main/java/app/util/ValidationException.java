package app.util;

/** Thrown by AppUtils' argument checks when a value is not acceptable. */
public class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }
}
