/*
 * Adapts androidx.window's DensityCompatHelper. The Context overload is routed to getDensity2,
 * which implementers supply; the Configuration-and-WindowMetrics overload uses the library's own
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowMetrics;
import androidx.window.layout.util.DensityCompatHelper;

/**
 * androidx.window's DensityCompatHelper as the API 34 copy (WindowMetricsProvider) names its
 * density(Context): getDensity2. The member the copy lacks is the library's own for this SDK.
 */
public interface DensitySource extends DensityCompatHelper {
    float getDensity2(Context context);

    @Override
    default float density(Context context) {
        return getDensity2(context);
    }

    @Override
    default float density(Configuration configuration, WindowMetrics windowMetrics) {
        // Nothing implementer-specific is used here, so every implementer shares the library's
        // result for this overload.
        return DensityCompatHelper.Companion.getInstance().density(configuration, windowMetrics);
    }
}
