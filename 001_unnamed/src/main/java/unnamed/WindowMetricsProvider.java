/*
 * Reads density and window bounds from the platform WindowManager's current window metrics.
 * getWindowMetrics uses the given context's WindowManager only for a UI context, and the
 * application context's otherwise. Its DensitySource argument is not used, and DEFAULT and
 * ALTERNATE are separate instances that behave the same.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;
import androidx.window.layout.WindowMetrics;

import java.util.Objects;

public final class WindowMetricsProvider implements DensitySource, WindowMetricsSource {
    public static final WindowMetricsProvider DEFAULT = new WindowMetricsProvider();
    public static final WindowMetricsProvider ALTERNATE = new WindowMetricsProvider();

    @Override
    public float getDensity2(Context context) {
        return ((WindowManager) context.getSystemService(WindowManager.class)).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowMetrics getWindowMetrics(Context context, DensitySource alternatesProvider) {
        WindowManager windowManager = context.isUiContext() ? (WindowManager) context.getSystemService(WindowManager.class) : (WindowManager) context.getApplicationContext().getSystemService(WindowManager.class);
        // getCurrentWindowMetrics is called twice, once for the bounds and once for the density.
        return new WindowMetrics(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
