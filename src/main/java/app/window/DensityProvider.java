/*
 * Declares a single way to read a display density for a given Context.
 */
package app.window;

import android.content.Context;

public interface DensityProvider {

    float getDensity(Context context);
}
