/*
 * Resume frame for f1_2.a: w stores the resume value in result, sets the sign bit of flags, then
 * calls f1_2.a again with outer, null and this frame.
 */
package app.flow;

import app.flow.f1_2;
import app.flow.z2_2;

public final class HolderContinuation extends hf.c_2 {
    public z2_2 holder;
    public Object result;
    public int flags;
    public final f1_2 outer;

    public HolderContinuation(f1_2 owner, hf.c_2 completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return f1_2.a(this.outer, null, this);
    }
}
