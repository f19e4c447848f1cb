/*
 * w saves the incoming value, sets the top bit of flags and calls ScrollNode.resumeResult with the
 * outer node, a null second argument and itself; this class never writes token or cache.
 */
package app.scroll;

public final class ResumeResultContinuation extends hf.c_2 {
    public Object input;
    public b0.b_2 token;
    public int flags;
    public ScrollCache cache;
    public final ScrollNode outer;

    public ResumeResultContinuation(final ScrollNode outer, final hf.c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object w(final Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return ScrollNode.resumeResult(this.outer, null, this);
    }
}
