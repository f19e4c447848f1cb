/*
 * Runnable whose kind picks the action on an o4.b0_2 target: 0 passes the target to n_2.k, and any
 * other value calls its invalidateOptionsMenu().
 */
package app.backnav;

import app.backnav.n_2;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final o4.b0_2 target;

    public RunnableDispatcher(o4.b0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final void run() {
        switch (kind) {
            case 0:
                n_2.k(target);
                return;
            default:
                target.invalidateOptionsMenu();
                return;
        }
    }
}
