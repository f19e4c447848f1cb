/*
 * Supplies densities and WindowLayoutInfo from the current window metrics of a WindowManager, and
 * also serves as its own DensityProvider. The Activity path matches the API 30 calculator: bounds
 * from the SDK-selected calculator and density from the given provider. The Context path ignores
 * the provider and reads both bounds and density from the current window metrics.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import bounds.WindowBounds;
import metrics.WindowLayoutInfo;

import java.util.Objects;

public final class WindowMetricsCalculatorCompat implements DensityProvider, WindowInfoCalculator {

    public static final WindowMetricsCalculatorCompat sInstance = new WindowMetricsCalculatorCompat();
    public static final WindowMetricsCalculatorCompat sFallbackInstance = new WindowMetricsCalculatorCompat();

    @Override
    public float getDensity(Context context) {
        return context.getSystemService(WindowManager.class)
                .getCurrentWindowMetrics()
                .getDensity();
    }

    @Override
    public WindowLayoutInfo getWindowMetricsForActivity(Activity activity, DensityProvider densityProvider) {
        return new WindowLayoutInfo(
                new WindowBounds(WindowBoundsCalculator.PROVIDER.getWindowMetricsCalculator().computeBounds(activity)),
                densityProvider.getDensity(activity)
        );
    }

    @Override
    public WindowLayoutInfo getWindowMetricsForContext(Context context, DensityProvider densityProvider) {
        final WindowManager windowManager;
        // A UI context, such as an Activity, uses its own WindowManager. Any other context goes
        // through the application context, whose metrics are not tied to a specific window.
        if (context.isUiContext()) {
            windowManager = context.getSystemService(WindowManager.class);
        } else {
            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        return new WindowLayoutInfo(
                Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()),
                windowManager.getCurrentWindowMetrics().getDensity()
        );
    }
}
