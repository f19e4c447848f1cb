/*
 * Reads window bounds and density through getCurrentWindowMetrics on WindowManager, an API 30
 * call. For an Activity, the bounds come from whichever calculator WindowMetricsProvider picks for
 * the running SDK, wrapped in WindowBounds, and the density comes from the given provider. For a
 * Context, the provider is not consulted: the bounds come from the context's WindowManager and the
 * density from its resource display metrics.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import bounds.WindowBounds;
import metrics.WindowLayoutInfo;

import java.util.Objects;

public final class WindowMetricsCalculatorApi30 implements WindowBoundsCalculator, WindowInfoCalculator {

    public static final WindowMetricsCalculatorApi30 instance = new WindowMetricsCalculatorApi30();
    public static final WindowMetricsCalculatorApi30 fallbackInstance = new WindowMetricsCalculatorApi30();

    @Override
    public Rect computeBounds(Activity activity) {
        // getCurrentWindowMetrics exists only from API 30 on; the provider returns this class only
        // on those versions.
        Rect bounds = activity.getSystemService(WindowManager.class)
                .getCurrentWindowMetrics()
                .getBounds();
        return bounds;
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
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new WindowLayoutInfo(
                Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()),
                density
        );
    }
}
