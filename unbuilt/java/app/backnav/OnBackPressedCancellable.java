/*
 * Lifecycle observer that ties one x_2 callback to a lifecycle. ON_START calls b(true) on it and
 * ON_STOP calls b(false). ON_DESTROY calls its a() and then passes this observer to state.f, the
 * same call close() makes. The dispatcher constructor argument is not kept.
 */
package app.backnav;

import app.backnav.x_2;

public final class OnBackPressedCancellable implements androidx.lifecycle.y_2, AutoCloseable {
    public final androidx.lifecycle.c0_2 state;
    public final x_2 callback;

    public OnBackPressedCancellable(x_2 callback, OnBackPressedDispatcher onBackPressedDispatcher, androidx.lifecycle.c0_2 lifecycle) {
        this.callback = callback;
        this.state = lifecycle;
    }

    @Override 
    public final void close() {
        this.state.f(this);
    }

    @Override 
    public final void j(androidx.lifecycle.a0_2 owner, androidx.lifecycle.t_2 event) {
        androidx.lifecycle.t_2 startEvent = androidx.lifecycle.t_2.ON_START;
        x_2 cb = this.callback;
        if (event == startEvent) {
            cb.b(true);
        } else if (event == androidx.lifecycle.t_2.ON_STOP) {
            cb.b(false);
        }
        // Checked apart from the start/stop chain; on destroy, a() runs before state.f(this), so
        // the callback's teardown happens while this observer is still attached.
        if (event == androidx.lifecycle.t_2.ON_DESTROY) {
            cb.a();
            this.state.f(this);
        }
    }
}
