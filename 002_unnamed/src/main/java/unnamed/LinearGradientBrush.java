/*
 * Builds its brush once, in the constructor: each stop is unwrapped to its raw value, then passed
 * with the offsets and endpoints to HubPartsKt.linearGradient.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

import java.util.ArrayList;
import java.util.List;

/** Brush.linearGradient from colour stops (colours as Duration, offsets 0..1) between two packed points. */
public final class LinearGradientBrush {
    public final Brush brush;

    public LinearGradientBrush(List colors, List offsets, long start, long end) {
        ArrayList values = new ArrayList(colors.size());
        for (Object color : colors) {
            // A colour that is not a Duration fails here with ClassCastException.
            values.add(((Duration) color).value);
        }
        brush = HubPartsKt.linearGradient(values, offsets, start, end);
    }
}
