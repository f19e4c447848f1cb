/*
 * Holds the suspended state for PrefetchFlow.c, keeping the collector and state fields across a
 * suspension. w() records the resume result, sets the top bit of label, and re-enters owner.c with
 * this object.
 */
package app.flow;

public final class PrefetchContinuation extends hf.c_2 {
    public Object result;
    public int label;

    public PrefetchCollector collector;

    public PrefetchState state;

    public final PrefetchFlow owner;

    public PrefetchContinuation(PrefetchFlow owner, hf.c_2 parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.c(null, this);
    }
}
