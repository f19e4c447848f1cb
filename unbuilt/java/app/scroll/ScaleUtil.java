/*
 * Returns size.d(), scaled by 0.125/18 (about 0.00694) only when scaler is 2; any other scaler
 * returns the value unscaled.
 */
package app.scroll;

public abstract class ScaleUtil {
    public static final float SCALE = 0.125F / (float) 18;

    public static final float computeSize(g2.c2_2 size, int scaler) {
        float bodySize;
        if (scaler == 2) {
            bodySize = size.d() * SCALE;
        } else {
            bodySize = size.d();
        }
        return bodySize;
    }
}
