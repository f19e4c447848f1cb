/*
 * Error for an operation that is not implemented; the int constructor always uses one fixed
 * message.
 */
package core;

public final class NotImplementedError extends Error {
    public NotImplementedError(int flags) {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String message) {
        super(message);
    }
}
