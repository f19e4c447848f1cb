/*
 * Holds the saved locals of a resumable call into e3_2.a. w stores the result in input, sets the
 * top bit of state, and re-enters owner.a with null arguments plus this object.
 */
package app.scroll;

public final class ContinuationImpl3 extends hf.c_2 {
    public final e3_2 owner;

    public ContinuationImpl3(e3_2 format, ff.c_2 continuation) {
        super(continuation);
        this.owner = format;
    }

    @Override
    public final Object w(Object object) {
        this.input = object;
        this.state |= Integer.MIN_VALUE;
        return this.owner.a(null, null, this);
    }

    public Object input;
    public float offset;
    public int state;
    public bf.b_2 result;
    public qf.a_2 callback;
}
