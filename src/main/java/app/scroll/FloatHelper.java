/*
 * Holds two float constants and a check treating NaN or any magnitude under 0.5 as zero.
 */
package app.scroll;

public abstract class FloatHelper {
    public static final float LARGE_VALUE;
    public static final float SMALL_VALUE;

    static {
        LARGE_VALUE = 6f;
        SMALL_VALUE = 1;
    }

    public static final boolean isNearlyZero(float value) {
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }
}
