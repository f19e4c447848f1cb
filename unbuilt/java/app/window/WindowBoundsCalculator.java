/*
 * Contract for computing an activity's window bounds; PROVIDER gives access to the calculator
 * chosen by SDK level.
 */
package app.window;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsCalculator {

    WindowMetricsProvider PROVIDER = WindowMetricsProvider.INSTANCE;

    Rect computeBounds(Activity activity);
}
