/*
 * Builds WindowLayoutInfo, meaning bounds plus density, for either an Activity or a plain Context,
 * each call receiving a DensityProvider.
 */
package app.window;

import android.app.Activity;
import android.content.Context;

import metrics.WindowLayoutInfo;

public interface WindowInfoCalculator {

    WindowLayoutInfo getWindowMetricsForActivity(Activity activity, DensityProvider densityProvider);

    WindowLayoutInfo getWindowMetricsForContext(Context context, DensityProvider densityProvider);
}
