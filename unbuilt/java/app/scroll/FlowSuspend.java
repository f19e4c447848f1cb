/*
 * A two-argument suspend block bound to a stored delayMillis. j calls s to make a fresh copy that
 * holds the given n2_2 as its scope, then runs that copy's w at once with unit. w calls c on the
 * scope's state, passing that state's k_2, delayMillis and 1, and then returns unit.
 */
package app.scroll;

public final class FlowSuspend extends hf.i_2 implements qf.p_2 {
    public Object scope;
    public final long delayMillis;

    @Override
    public final Object w(Object result) {
        h5.f_2.L(result);
        p2_2 scrollState = ((n2_2) this.scope).a;
        scrollState.c(scrollState.k_2, this.delayMillis, 1);
        return bf.n_2.a;
    }

    @Override
    public final Object j(Object first, Object second) {
        n2_2 prefetchScopeImpl = (n2_2) first;
        FlowSuspend suspend = (FlowSuspend) s((ff.c_2) second, prefetchScopeImpl);
        bf.n_2 unit = bf.n_2.a;
        suspend.w(unit);
        return unit;
    }

    @Override
    public final ff.c_2 s(ff.c_2 continuation, Object context) {
        FlowSuspend suspend = new FlowSuspend(this.delayMillis, continuation);
        suspend.scope = context;
        return suspend;
    }

    public FlowSuspend(long delayMillis, ff.c_2 continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
    }

}
