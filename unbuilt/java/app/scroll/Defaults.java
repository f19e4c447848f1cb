/*
 * Creates three shared values once at class load: the instance, a spec from x.d_2.i(7, null), and
 * a d_2.
 */
package app.scroll;

public final class Defaults {
    public static final Defaults INSTANCE;
    public static final x.d0_2 DEFAULT_SPEC;
    public static final d_2 helper;

    static {
        INSTANCE = new Defaults();
        DEFAULT_SPEC = x.d_2.i(7, null);
        helper = new d_2();
    }

}
