/*
 * Unchecked exception base whose four constructors pass an optional message and cause straight to
 * RuntimeException.
 */
package core;

public class BaseRuntimeException extends RuntimeException {
    public BaseRuntimeException() {
        super();
    }

    public BaseRuntimeException(String message) {
        super(message);
    }

    public BaseRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseRuntimeException(Throwable cause) {
        super(cause);
    }
}
