/*
 * Immutable pair of a window's bounds rectangle and its display density, both fixed in the
 * constructor.
 */
package unnamed;

import android.graphics.Rect;

/** androidx.window's WindowMetrics: the window's bounds and density. */
public final class WindowBoundsInfo {
    public final Rect bounds;
    public final float density;

    public WindowBoundsInfo(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
