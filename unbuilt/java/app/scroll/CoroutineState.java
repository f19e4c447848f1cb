/*
 * Continuation frame: resuming it through w saves the result, sets the top bit of flags and calls
 * Suspending.await again with this frame.
 */
package app.scroll;

public final class CoroutineState extends hf.c_2 {
    public rf.q_2 context;
    public StateOwner owner;
    public Object result;
    public int flags;

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return Suspending.await(null, 0L, this);
    }

    public CoroutineState(ff.c_2 continuation) {
        super(continuation);
    }
}
