/*
 * Suspending function of one Boolean that returns its negation: j() calls s() to make a new
 * instance bound to the argument, then runs w() on that instance, which returns !inverted.
 */
package app.flow;

public final class InvertBooleanFunction extends hf.i_2 implements qf.p_2 {
    public boolean inverted;

    public InvertBooleanFunction(int arity_int, ff.c_2 source_completion) {
        super(arity_int, source_completion);
    }

    @Override
    public final Object w(Object result) {
        h5.f_2.L(result);
        return Boolean.valueOf(!inverted);
    }

    @Override
    public final Object j(Object parent, Object destination) {
        Boolean destination_bool = (Boolean) parent;
        return ((InvertBooleanFunction) this.s((ff.c_2) destination, destination_bool)).w(bf.n_2.a);
    }

    @Override
    public final ff.c_2 s(ff.c_2 completion, Object destination) {
        InvertBooleanFunction invertBooleanFunction = new InvertBooleanFunction(2, completion);
        // A null argument fails here when it is unboxed into the boolean field.
        invertBooleanFunction.inverted = (Boolean) destination;
        return invertBooleanFunction;
    }
}
