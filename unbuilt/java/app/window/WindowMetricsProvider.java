/*
 * Picks a bounds calculator by the running SDK level: the API 30 calculator from R on, a legacy
 * instance for Q, another for P, and a fallback for anything older.
 */
package app.window;

import android.os.Build;

public final class WindowMetricsProvider {

    public static final String TAG = WindowBoundsCalculator.class.getSimpleName();

    public static final WindowMetricsProvider INSTANCE = new WindowMetricsProvider();

    /**
     * Returns shared static instances, so every call on the same SDK level yields the same object.
     */
    public static WindowBoundsCalculator getWindowMetricsCalculator() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            return WindowMetricsCalculatorApi30.instance;
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            return WindowMetricsCalculatorLegacy.api29Instance;
        } else if (sdkInt >= Build.VERSION_CODES.P) {
            return WindowMetricsCalculatorLegacy.api28Instance;
        } else {
            return WindowMetricsCalculatorLegacy.fallbackInstance;
        }
    }
}
