package core;

/**
 * An unchecked base exception. Each constructor only forwards to RuntimeException.
 */
public class BaseRuntimeException extends RuntimeException {
    public BaseRuntimeException() {
        super();
    }

    public BaseRuntimeException(String str) {
        super(str);
    }

    public BaseRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public BaseRuntimeException(Throwable th) {
        super(th);
    }
}
