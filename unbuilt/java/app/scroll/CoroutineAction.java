/*
 * Runs one of two actions on an ActionTarget, chosen by an integer label: labels 1 and 4 call
 * performSecondary, and every other label calls perform. j builds a fresh copy through s, bound to
 * the continuation it is given. It then drives that copy's w with the constant bf.n_2.a and
 * returns the same constant. s carries over the target and the label, so the copy behaves like the
 * original.
 */
package app.scroll;

public final class CoroutineAction extends hf.i_2 implements qf.p_2 {
    public final int label;
    public final ActionTarget target;

    public CoroutineAction(ActionTarget target, ff.c_2 continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.target = target;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        ig.v_2 scope = (ig.v_2) obj;
        ff.c_2 continuation = (ff.c_2) obj2;
        CoroutineAction action;
        // Every branch makes the same call, so the label only matters later, in w of the copy.
        switch (this.label) {
            case 0:
                action = (CoroutineAction) s(continuation, scope);
                break;
            case 1:
                action = (CoroutineAction) s(continuation, scope);
                break;
            case 2:
                action = (CoroutineAction) s(continuation, scope);
                break;
            case 3:
                action = (CoroutineAction) s(continuation, scope);
                break;
            case 4:
                action = (CoroutineAction) s(continuation, scope);
                break;
            default:
                action = (CoroutineAction) s(continuation, scope);
                break;
        }
        // The copy built by s runs the action, not this instance; the same constant is then
        // returned to the caller.
        bf.n_2 unit = bf.n_2.a;
        action.w(unit);
        return unit;
    }

    @Override
    public final ff.c_2 s(ff.c_2 continuation, Object obj) {
        switch (this.label) {
            case 0:
                return new CoroutineAction(this.target, continuation, 0);
            case 1:
                return new CoroutineAction(this.target, continuation, 1);
            case 2:
                return new CoroutineAction(this.target, continuation, 2);
            case 3:
                return new CoroutineAction(this.target, continuation, 3);
            case 4:
                return new CoroutineAction(this.target, continuation, 4);
            // Labels outside 0 to 4, negatives included, become 5. w handles 5 like 0, 2 and 3, so
            // label 9 copies as 5 and still calls perform.
            default:
                return new CoroutineAction(this.target, continuation, 5);
        }
    }

    @Override
    public final Object w(Object result) {
        switch (this.label) {
            case 0:
                h5.f_2.L(result);
                this.target.perform();
                return bf.n_2.a;
            case 1:
                h5.f_2.L(result);
                this.target.performSecondary();
                return bf.n_2.a;
            case 2:
                h5.f_2.L(result);
                this.target.perform();
                return bf.n_2.a;
            case 3:
                h5.f_2.L(result);
                this.target.perform();
                return bf.n_2.a;
            case 4:
                h5.f_2.L(result);
                this.target.performSecondary();
                return bf.n_2.a;
            default:
                h5.f_2.L(result);
                this.target.perform();
                return bf.n_2.a;
        }
    }
}
