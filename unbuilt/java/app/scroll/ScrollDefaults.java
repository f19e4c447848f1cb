/*
 * Builds two shared defaults once at class load: flingSpec from DispatchLambda case 0, plus a
 * SoftKneeInterpolator.
 */
package app.scroll;

public abstract class ScrollDefaults {
    public static final s0.z_2 flingSpec;
    public static final SoftKneeInterpolator interpolator;

    static {
        flingSpec = new s0.z_2(new DispatchLambda(0));
        interpolator = new SoftKneeInterpolator();
    }
}
