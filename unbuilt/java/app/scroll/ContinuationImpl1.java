/*
 * Holds the saved locals of a resumable call into l1_2.a. w stores the result in input, sets the
 * top bit of state, and re-enters l1_2.a with null and zero arguments plus this object.
 */
package app.scroll;

public final class ContinuationImpl1 extends hf.c_2 {
    public final l1_2 owner;
    public int state;
    public p2_2 tracker;
    public rf.q_2 ref;
    public Object input;
    public float value;

    public ContinuationImpl1(l1_2 owner, ff.c_2 parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object w(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return l1_2.a(this.owner, null, null,
                0.0F, 0.0F, this);
    }
}
