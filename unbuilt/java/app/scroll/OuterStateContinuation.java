/*
 * w stores the incoming result, sets the top bit of flags and re-enters
 * ScrollNode.resumeOuterState with this object and the outer node given at construction.
 */
package app.scroll;

public final class OuterStateContinuation extends hf.c_2 {
    public Object result;
    public int flags;
    public final ScrollNode outer;

    public OuterStateContinuation(final ScrollNode outer, final hf.c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object w(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return ScrollNode.resumeOuterState(this.outer, this);
    }
}
