/*
 * Bundles an lg.h_2 scope, a UI listener and a state callback for one subscriber. NOOP_FIRST and
 * NOOP_SECOND are shared instances that satisfy both listener types and do nothing.
 */
package app.flow;

public final class ListenerHolder {
    public final UiListener listener;

    public final StateCallback callback;

    public final lg.h_2 scope;

    public static final NoOpListener NOOP_FIRST = new NoOpListener();

    public static final NoOpListener NOOP_SECOND = new NoOpListener();

    public ListenerHolder(lg.h_2 scope, UiListener listener, StateCallback callback, qf.a_2 feature) {
        this.scope = scope;
        this.listener = listener;
        this.callback = callback;
    }
}
