/*
 * Shared, stateless callback whose b() always returns null; use instance instead of creating new
 * objects.
 */
package app.flow;

public final class EmptyCallback implements qf.a_2 {
    public static final EmptyCallback instance = new EmptyCallback();

    @Override
    public final Object b() {
        return null;
    }
}
