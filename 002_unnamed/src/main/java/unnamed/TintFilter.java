/*
 * Builds the ColorFilter once, in the constructor, through HubPartsKt.tintFilter; the argument
 * order is reversed there, with color first and blendMode second.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;

/** ColorFilter.tint(color, blendMode) with the blend mode by its value (5 is SrcIn). */
public final class TintFilter {
    public final ColorFilter colorFilter;

    public TintFilter(int blendMode, long color) {
        colorFilter = HubPartsKt.tintFilter(color, blendMode);
    }
}
