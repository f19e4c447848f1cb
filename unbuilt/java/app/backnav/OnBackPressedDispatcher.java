/*
 * Connects back-press states to a z_2 dispatcher that is built lazily on first use. addCallback
 * wraps an OnBackPressedState in an x_2, records it in the state's callbacks, starts it disabled,
 * hands it to the dispatcher through yd.d_2.a, and attaches an OnBackPressedCancellable to the
 * owner's lifecycle so start and stop events toggle it. The cancellable is also added to the
 * state's listeners. registerCallbacks passes a platform OnBackInvokedDispatcher into the z_2
 * twice, wrapped in z7.h_2 with 0 and 1000000.
 */
package app.backnav;

import android.window.OnBackInvokedDispatcher;

import app.backnav.x_2;
import app.backnav.y_2;
import app.backnav.z_2;

public final class OnBackPressedDispatcher {
    public final bf.l_2 dispatcherLazy;
    public final Runnable fallbackAction;

    public OnBackPressedDispatcher(Runnable runnable) {
        this.fallbackAction = runnable;
        // The z_2 is not built here; getDispatcher creates it on its first call through this
        // bf.l_2.
        this.dispatcherLazy = new bf.l_2(new a0.b1_2(6, this));
    }

    public final void addCallback(androidx.lifecycle.a0_2 owner, OnBackPressedState onBackPressedCallback) {
        androidx.lifecycle.c0_2 lifecycle = owner.o();
        // An owner already DESTROYED gets nothing: no x_2 is created and the state's callbacks and
        // listeners stay unchanged.
        if (lifecycle.d == androidx.lifecycle.u_2.DESTROYED) {
            return;
        }
        y_2 lifecycleCallback = new y_2(owner, onBackPressedCallback);
        x_2 callback = new x_2(onBackPressedCallback, lifecycleCallback);
        onBackPressedCallback.callbacks.add(callback);
        // The callback starts disabled; the cancellable added below calls b(true) on it at
        // ON_START.
        callback.b(false);
        z_2 dispatcher = getDispatcher();
        yd.d_2.a(dispatcher.c, callback);
        OnBackPressedCancellable onBackPressedCancellable = new OnBackPressedCancellable(callback, this, lifecycle);
        lifecycle.a(onBackPressedCancellable);
        onBackPressedCallback.listeners.add(onBackPressedCancellable);
    }

    public final z_2 getDispatcher() {
        return (z_2) this.dispatcherLazy.getValue();
    }

    public final void registerCallbacks(OnBackInvokedDispatcher dispatcher) {
        // Both calls go to the same dispatcher field c, with second arguments 1 and 0.
        getDispatcher().c.c(new z7.h_2(dispatcher, 0), 1);
        getDispatcher().c.c(new z7.h_2(dispatcher, 1000000), 0);
    }
}
