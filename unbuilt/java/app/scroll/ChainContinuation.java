/*
 * Holds state for ScrollNode.resumeChain: w stores the incoming value, sets the top bit of flags,
 * and calls resumeChain again passing itself and its outer node.
 */
package app.scroll;

public final class ChainContinuation extends hf.c_2 {
    public Object input;
    public int flags;
    public ChainNode owner;
    public final ScrollNode outer;

    public ChainContinuation(final ScrollNode outer, final hf.c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object w(final Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return ScrollNode.resumeChain(this.outer, null, this);
    }
}
