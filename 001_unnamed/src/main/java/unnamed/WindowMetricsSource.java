/*
 * Lets an implementation supply window metrics through one method, getWindowMetrics, while still
 * meeting the whole WindowMetricsCompatHelper contract. The context-based current-metrics call is
 * routed to that method, and every other call goes to the library's own helper instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.util.DensityCompatHelper;
import androidx.window.layout.util.WindowMetricsCompatHelper;

/**
 * androidx.window's WindowMetricsCompatHelper as the API 34 copy (WindowMetricsProvider) names its
 * currentWindowMetrics(Context, DensityCompatHelper): getWindowMetrics. The members the copy lacks
 * are the library's own for this SDK.
 */
public interface WindowMetricsSource extends WindowMetricsCompatHelper {
    WindowMetrics getWindowMetrics(Context context, DensitySource densityCompatHelper);

    @Override
    default WindowMetrics currentWindowMetrics(Context context, DensityCompatHelper densityCompatHelper) {
        // Only a DensitySource survives the narrowing; any other DensityCompatHelper arrives as
        // null, so implementations of getWindowMetrics must cope with a null helper.
        return getWindowMetrics(context, densityCompatHelper instanceof DensitySource ? (DensitySource) densityCompatHelper : null);
    }

    @Override
    default WindowMetrics translateWindowMetrics(android.view.WindowMetrics windowMetrics, float density) {
        // The translate, activity and maximum paths ask Companion.getInstance() afresh on each
        // call and never reach getWindowMetrics.
        return WindowMetricsCompatHelper.Companion.getInstance().translateWindowMetrics(windowMetrics, density);
    }

    @Override
    default WindowMetrics currentWindowMetrics(Activity activity, DensityCompatHelper densityCompatHelper) {
        return WindowMetricsCompatHelper.Companion.getInstance().currentWindowMetrics(activity, densityCompatHelper);
    }

    @Override
    default WindowMetrics maximumWindowMetrics(Context context, DensityCompatHelper densityCompatHelper) {
        return WindowMetricsCompatHelper.Companion.getInstance().maximumWindowMetrics(context, densityCompatHelper);
    }
}
