/*
 * Fn1 tied to a LayoutState. Kind 0 records a new text layout result and forwards it to the
 * callback. Any other kind registers the callback as a state listener and returns a Disposer for
 * it.
 */
package app.compose;

import app.core.UnitValue;
import app.di.TextLayoutOutput;
import app.fn.Fn1;
import app.snapshot.ObservableList;
import app.state.Disposer;

public final class ValueCallback implements Fn1 {
    public final int kind;
    public final LayoutState holder;
    public final Fn1 callback;

    public ValueCallback(LayoutState holder, Fn1 callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0: {
                TextLayoutOutput layout = (TextLayoutOutput) value;
                LayoutState state = this.holder;
                if (state != null) {
                    // The state is updated before the listener runs, so the listener sees
                    // layoutResult already holding the new value; a null holder or a null callback
                    // skips only its own step.
                    state.layoutResult.setValue(layout);
                }
                Fn1 listener = this.callback;
                if (listener != null) {
                    listener.apply(layout);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                LayoutState state = this.holder;
                ObservableList listeners = state.listeners;
                Fn1 listener = this.callback;
                listeners.add(listener);
                // Removes the listener again when disposed.
                return new Disposer(3, state, listener);
            }
        }
    }
}
