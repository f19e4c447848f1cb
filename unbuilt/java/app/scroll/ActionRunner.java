/*
 * Runs one of two behaviours, picked by kind, which the chosen constructor sets to 0 or 1. In mode
 * 0 it takes a float delta, gets a c1_2 from the owner, merges it into the shared accumulated
 * holder, and records in consumed and callback how the tracker's value relates to the delta. In
 * mode 1 it takes an item, passes the listener the entries from the stored start index up to that
 * item, and then moves the start index forward. The slots first to fourth hold different types in
 * each mode, so each branch casts them back.
 */
package app.scroll;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ActionRunner implements qf.l_2 {

    @Override
    public final Object a(Object input) {
        switch (kind) {
            case 0: {
                l1_2 owner = (l1_2) this.first;
                rf.t_2 accumulated = (rf.t_2) this.second;
                rf.q_2 consumed = (rf.q_2) this.third;
                p2_2 tracker = (p2_2) this.fourth;
                float delta = (Float) input;
                c1_2 contractResult = l1_2.g((kg.h_2) owner.f);
                boolean handled = true;

                // When g yields null, nothing is merged or recorded and the call returns false.
                if (contractResult != null) {
                    owner.h(contractResult);
                    c1_2 merged = ((c1_2) accumulated.n).a(contractResult);
                    accumulated.n = merged;
                    // consumed.n gets the tracker's value for the merged result, and callback.n
                    // becomes the negation of a1_2.a applied to that value minus delta.
                    boolean unconsumed = !a1_2.a((consumed.n = tracker.i(tracker.e(merged.a))) - delta);
                    this.callback.n = unconsumed;
                }

                // handled is always true, so any non-null result returns true.
                return contractResult == null ? false : handled;
            }
            default: {
                ArrayList entries = (ArrayList) this.first;
                rf.r_2 startIndex = (rf.r_2) this.second;
                x7.e_2 listener = (x7.e_2) this.third;
                Bundle arguments = (Bundle) this.fourth;
                u7.h_2 item = (u7.h_2) input;
                item.getClass();

                // callback is set before the lookup, so it turns true even when the item is
                // missing.
                this.callback.n = true;

                int currentIndex = entries.indexOf(item);
                List queue;
                // Example: with startIndex.n at 2 and the item at index 4, the queue is subList(2,
                // 5), which holds entries 2 to 4, and the start moves to 5. subList needs newIndex
                // to be at least the old start.
                if (currentIndex != -1) {
                    int oldIndex = startIndex.n;
                    int newIndex = currentIndex + 1;
                    queue = entries.subList(oldIndex, newIndex);
                    startIndex.n = newIndex;
                } else {
                    // When the item is not found, the queue falls back to cf.u_2.n and the start
                    // index stays unchanged.
                    queue = cf.u_2.n;
                }

                listener.a(item.o, arguments, item, queue);
                return bf.n_2.a;
            }
        }
    }

    public ActionRunner(l1_2 owner, rf.t_2 second, rf.q_2 third, p2_2 fourth,
                 rf.p_2 callback
    ) {
        kind = 0;
        this.first = owner;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
    }

    public final Serializable second;

    public final Object third;

    public final Object fourth;

    public final rf.p_2 callback;

    public final int kind;
    public final Object first;

    public ActionRunner(rf.p_2 callback,
                 ArrayList entries,
                 rf.r_2 second,
                 x7.e_2 third,
                 Bundle fourth) {
        this.kind = 1;
        this.callback = callback;
        this.first = entries;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
