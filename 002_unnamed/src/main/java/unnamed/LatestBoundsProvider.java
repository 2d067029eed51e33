/*
 * Reads an activity's bounds straight from its window manager's current metrics; it holds no
 * state, so one shared INSTANCE serves every caller.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** The window bounds from API 30 on: the window manager's current metrics. */
public final class LatestBoundsProvider implements WindowBoundsCalculator {
    public static final LatestBoundsProvider INSTANCE = new LatestBoundsProvider();

    @Override
    public Rect boundsOf(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
