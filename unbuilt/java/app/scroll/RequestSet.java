/*
 * Wraps a u0.e_2 array of requests whose count is p and whose items are in n. cancel passes the
 * exception to each request's continuation, and resumeAll resumes each one with unit and then
 * empties the array with g.
 */
package app.scroll;

import java.util.concurrent.CancellationException;

public final class RequestSet {

    public final u0.e_2 requests;

    /**
     * A count of 1 backs the array with g0.j_2 slots and any other value with RequestInfo slots,
     * 16 either way. Both methods cast items to RequestInfo.
     */
    public RequestSet(int count) {
        switch (count) {
            case 1: {
                this.requests = new u0.e_2(new g0.j_2[16]);
                return;
            }
            default: {
                this.requests = new u0.e_2(new RequestInfo[16]);
            }
        }
    }

    public void cancel(CancellationException cancellation) {
        u0.e_2 set = this.requests;
        int count = set.p;
        // The count and continuations are copied before any cancel runs, so the second loop never
        // reads the set while cancellation is in progress.
        ig.g_2[] cancellables = new ig.g_2[count];

        int index = 0;
        while (index < count) {
            cancellables[index] = (((RequestInfo) set.n[index])).continuation;
            index++;
        }


        index = 0;
        while (index < count) {
            cancellables[index++].n(cancellation);
        }

        // Cancelling is expected to leave the set empty; if any entries remain, c0.a_2.c is called
        // with the message.
        if (set.p == 0) {
            return;
        }
        c0.a_2.c("uncancelled requests present");
    }

    public void resumeAll() {
        u0.e_2 set = this.requests;
        int count = set.p;
        xf.b_2 range = ai.e_2.C0(0, count);

        int index = range.n;
        int last = range.o;
        // The walk runs from n to o inclusive; an empty range skips straight to g().
        if (index <= last) {
            while (true) {
                (((RequestInfo) set.n[index])).continuation.l(bf.n_2.a);
                if (index == last) break;
                index++;
            }
        }

        set.g();
    }

}
