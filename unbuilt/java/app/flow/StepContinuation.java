/*
 * Resume frame for c0_2.k: w stores the resume value in result, sets the sign bit of flags, then
 * calls k on parent with null and this frame.
 */
package app.flow;

import app.flow.c0_2;

public final class StepContinuation extends hf.c_2 {
    public rf.t_2 capturedRef;
    public int flags;
    public final c0_2 parent;
    public Object result;

    public StepContinuation(c0_2 collectorWrapper, ff.c_2 completion) {
        super(completion);
        this.parent = collectorWrapper;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.parent.k(null, this);
    }
}
