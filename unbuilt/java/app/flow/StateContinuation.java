/*
 * Holds the suspended state for CollectorWrapper.k, keeping the collector across a suspension. w()
 * records the resume result, sets the top bit of label, and re-enters owner.k with this object.
 */
package app.flow;

public final class StateContinuation extends hf.c_2 {
    public rf.t_2 collector;
    public Object result;
    public int label;
    public final CollectorWrapper owner;

    public StateContinuation(CollectorWrapper owner, ff.c_2 owner_completion) {
        super(owner_completion);
        this.owner = owner;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.k(null, this);
    }
}
