/*
 * Back-press state shared by a set of x_2 callbacks. enabled is the master switch: setEnabled sets
 * each callback's effective flag b to its own e ANDed with enabled, and only for callbacks whose
 * flag changed calls b() on the z7.e_2 held by their yd.d_2 handle. backState selects behaviour;
 * handleOnBackCancelled only acts when it is 2, treating fragmentManager as a q0_2. The pressed,
 * progressed and started handlers have empty bodies.
 */
package app.backnav;

import android.util.Log;

import androidx.lifecycle.n0_2;

import app.backnav.x_2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import o4.q0_2;

public final class OnBackPressedState {
    public final ArrayList callbacks = new ArrayList();
    public Object fragmentManager;
    /**
     * Only the value 2 is acted on, in handleOnBackCancelled; any other value makes that method a
     * no-op.
     */
    public int backState;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public OnBackPressedState(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * The boolean parameter is not read; this form always starts disabled, while the two-argument
     * form starts enabled.
     */
    public OnBackPressedState(int state, Object object, boolean flag) {
        this(false);
        this.backState = state;
        this.fragmentManager = object;
    }

    public OnBackPressedState(int state, Object object) {
        this(true);
        this.backState = state;
        this.fragmentManager = object;
    }

    public void handleOnBackCancelled() {
        switch(this.backState) {
            case 2: {
                q0_2 fragmentManager = (q0_2) this.fragmentManager;
                if (q0_2.L(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                if (q0_2.L(3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }

                // With no pending transition h, nothing happens. Otherwise s is cleared and e() is
                // called, then an n0_2 is appended to the transition's q list, created if absent,
                // before f() is called, so the appended entry is present when f() runs.
                if (fragmentManager.h != null) {
                    fragmentManager.h.s = false;
                    fragmentManager.h.e();
                    o4.a_2 transition = fragmentManager.h;
                    n0_2 onCommit = new n0_2(27, fragmentManager);
                    if (transition.q == null) {
                        transition.q = new ArrayList();
                    }
                    transition.q.add(onCommit);
                    fragmentManager.h.f();
                    // i is true only while z(true) and F() run; afterwards it is reset and h is
                    // cleared, so a second cancel finds h null and does nothing.
                    fragmentManager.i = true;
                    fragmentManager.z(true);
                    fragmentManager.F();
                    fragmentManager.i = false;
                    fragmentManager.h = null;
                }
            }
        }
    }

    public final void handleOnBackPressed() {
    }

    public final void handleOnBackProgressed(BackEventCompat backEventCompat) {
    }

    public final void handleOnBackStarted(BackEventCompat backEventCompat) {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ArrayList arrayList = this.callbacks;
        int i = 0;
        for (int size = arrayList.size(); i < size; i = 1 + i) {
            x_2 cb = (x_2) arrayList.get(i);
            boolean z = false;
            // Example: a callback with e true is disabled when enabled is false; if its b was
            // already false it is skipped, so no z7.e_2 input is notified for an unchanged flag.
            if (cb.e && enabled) {
                z = true;
            }
            if (cb.b == z) {
                continue;
            } else {
                cb.b = z;
                yd.d_2 handle = cb.c;
                if (handle != null) {
                    z7.e_2 input = (z7.e_2) handle.b;
                    if (input != null) {
                        input.b();
                    }
                }
            }
        }
    }
}
