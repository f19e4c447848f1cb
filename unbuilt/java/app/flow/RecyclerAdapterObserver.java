/*
 * Routes adapter change callbacks to a target chosen by kind, and each branch casts receiver to
 * that target's type. Kind 0 runs f2_2.u once on d and then unregisters itself. Kind 1 keeps a
 * running item count in an f8.l0_2 and forwards each change to an outer f8.h_2, shifted by that
 * wrapper's offset. Kind 2 queues ops on a RecyclerView's helper and schedules one update when the
 * queue first fills. Kind 3 sends d, f and g to ListScreen.onAdapterDataChanged. Other kinds do
 * nothing in most callbacks, but c passes them to the superclass and d treats them like kind 3.
 */
package app.flow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.flow.f2_2;
import lists.ListScreen;

public final class RecyclerAdapterObserver extends f8.r0_2 {
    /**
     * Picks the branch in every callback; in d, any value other than 0, 1 or 2 takes the
     * ListScreen path.
     */
    public final int kind;
    /**
     * Must match kind (f2_2, f8.l0_2, RecyclerView or ListScreen), or the cast in the branch
     * throws ClassCastException.
     */
    public final Object receiver;

    public RecyclerAdapterObserver(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void a() {
        switch (this.kind) {
            case 1: {
                f8.l0_2 wrapper = (f8.l0_2) this.receiver;
                // Takes the count again from the wrapped adapter before notifying, because d and f
                // only adjust it by their itemCount.
                wrapper.e = wrapper.c.d();
                f8.j_2 callback = wrapper.d;
                ((f8.h_2) callback.e).g();
                callback.b();
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                // Every kind-2 callback calls i(null) first, before it reads or changes any
                // RecyclerView state.
                recyclerView.i(null);
                recyclerView.t0.f = true;
                recyclerView.Y(true);
                if (!recyclerView.r.m()) {
                    recyclerView.requestLayout();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void b(int positionStart, int itemCount) {
        switch (this.kind) {
            case 1: {
                f8.l0_2 wrapper = (f8.l0_2) this.receiver;
                f8.j_2 callback = wrapper.d;
                // Shifts the local position by the offset from callback.c; for example, if c
                // returns 5, a change at position 2 reaches the outer adapter as 7.
                int offset = callback.c(wrapper);
                ((f8.h_2) callback.e).n.e(positionStart + offset, itemCount, null);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void c(int positionStart, int itemCount, Object payload) {
        switch (this.kind) {
            case 1: {
                f8.l0_2 wrapper = (f8.l0_2) this.receiver;
                f8.j_2 callback = wrapper.d;
                int offset = callback.c(wrapper);
                ((f8.h_2) callback.e).n.e(positionStart + offset, itemCount, payload);
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                recyclerView.i(null);
                ah.p_2 helper = recyclerView.r;
                ArrayList pending = (ArrayList) helper.f;
                // Empty ranges enqueue nothing, so itemCount 0 leaves both the queue and helper.a
                // untouched.
                if (itemCount >= 1) {
                    pending.add(helper.o(payload, 4, positionStart, itemCount));
                    // helper.a collects the op codes seen so far: 1 from d, 2 from f, 4 here and 8
                    // from e.
                    helper.a |= 4;
                    // Only the op that brings the queue size to one schedules work; later ops join
                    // the pass already scheduled, so three changes in a row schedule it once.
                    if (pending.size() == 1) {
                        scheduleUpdates();
                    }
                }
                return;
            }
            default:
                super.c(positionStart, itemCount, payload);
                return;
        }
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0: {
                f2_2 adapter = (f2_2) this.receiver;
                // One-shot: after f2_2.u runs, the observer unregisters from adapter.n, so later d
                // calls no longer reach it.
                f2_2.u(adapter);
                adapter.n.unregisterObserver(this);
                return;
            }
            case 1: {
                f8.l0_2 wrapper = (f8.l0_2) this.receiver;
                wrapper.e += itemCount;
                f8.j_2 callback = wrapper.d;
                int offset = callback.c(wrapper);
                ((f8.h_2) callback.e).i(positionStart + offset, itemCount);
                // callback.b runs only if the count is positive afterwards and wrapper.c.p is 2;
                // for example, with p at 2, a count of 0 plus 3 gives 3 and triggers it.
                if (wrapper.e > 0 && wrapper.c.p == 2) {
                    callback.b();
                }
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                recyclerView.i(null);
                ah.p_2 helper = recyclerView.r;
                ArrayList pending = (ArrayList) helper.f;
                if (itemCount >= 1) {
                    pending.add(helper.o(null, 1, positionStart, itemCount));
                    helper.a |= 1;
                    if (pending.size() == 1) {
                        scheduleUpdates();
                    }
                }
                return;
            }
            default:
                ListScreen.onAdapterDataChanged((ListScreen) this.receiver);
                return;
        }
    }

    @Override
    public void e(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 1: {
                f8.l0_2 wrapper = (f8.l0_2) this.receiver;
                f8.j_2 callback = wrapper.d;
                int offset = callback.c(wrapper);
                ((f8.h_2) callback.e).h(fromPosition + offset, toPosition + offset);
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                recyclerView.i(null);
                ah.p_2 helper = recyclerView.r;
                ArrayList pending = (ArrayList) helper.f;
                // A move onto the same position is dropped; otherwise the op carries toPosition in
                // the slot the other ops use for itemCount.
                if (fromPosition != toPosition) {
                    pending.add(helper.o(null, 8, fromPosition, toPosition));
                    helper.a |= 8;
                    if (pending.size() == 1) {
                        scheduleUpdates();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void f(int positionStart, int itemCount) {
        switch (this.kind) {
            case 1: {
                f8.l0_2 wrapper = (f8.l0_2) this.receiver;
                wrapper.e -= itemCount;
                f8.j_2 callback = wrapper.d;
                int offset = callback.c(wrapper);
                ((f8.h_2) callback.e).n.h(positionStart + offset, itemCount);
                // Fires callback.b once the count drops to zero or below while p is 2; for
                // example, a count of 2 minus 2 gives 0 and triggers it.
                if (wrapper.e < 1 && wrapper.c.p == 2) {
                    callback.b();
                }
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                recyclerView.i(null);
                ah.p_2 helper = recyclerView.r;
                ArrayList pending = (ArrayList) helper.f;
                if (itemCount >= 1) {
                    pending.add(helper.o(null, 2, positionStart, itemCount));
                    helper.a |= 2;
                    if (pending.size() == 1) {
                        scheduleUpdates();
                    }
                }
                return;
            }
            case 3:
                ListScreen.onAdapterDataChanged((ListScreen) this.receiver);
                return;
            default:
                return;
        }
    }

    @Override
    public void g() {
        switch (this.kind) {
            case 1:
                ((f8.l0_2) this.receiver).d.b();
                return;
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.receiver;
                // Nothing happens until q is set and an adapter z is attached.
                if (recyclerView.q != null) {
                    f8.q0_2 adapter = recyclerView.z;
                    if (adapter != null) {
                        int policy = f3.f_2.a(adapter.p);
                        // Policy 1 requests layout only when the adapter has items, policy 2 never
                        // requests it, and any other value always does.
                        if (policy != 1 ? policy != 2 : adapter.d() > 0) {
                            recyclerView.requestLayout();
                        }
                    }
                }
                return;
            }
            case 3:
                ListScreen.onAdapterDataChanged((ListScreen) this.receiver);
                return;
            default:
                return;
        }
    }

    // Posts the pending adapter updates on the next animation frame, or falls back to a layout pass.
    public void scheduleUpdates() {
        RecyclerView recyclerView = (RecyclerView) this.receiver;
        // Posts on the animation frame only when H and G are both true; otherwise O is set first,
        // so the requested layout pass can see it.
        if (recyclerView.H && recyclerView.G) {
            f8.o0_2 updateRunnable = recyclerView.v;
            WeakHashMap viewMap = z3.o0_2.a;
            recyclerView.postOnAnimation(updateRunnable);
            return;
        }
        recyclerView.O = true;
        recyclerView.requestLayout();
    }
}
