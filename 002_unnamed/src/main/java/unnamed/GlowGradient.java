/*
 * Unwraps each Duration's value into a new list and builds one radial gradient brush from it in
 * the constructor.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

import java.util.ArrayList;
import java.util.List;

/** Brush.radialGradient of colours (as Duration) from the centre out. */
public final class GlowGradient {
    public final Brush brush;

    public GlowGradient(List colors) {
        ArrayList values = new ArrayList(colors.size());
        for (Object color : colors) {
            // Every element must be a Duration, else the cast throws; the colours keep their list
            // order.
            values.add(((Duration) color).value);
        }
        brush = HubPartsKt.radialGradient(values);
    }
}
