/*
 * Pairs a BorderStroke with the Shape it is drawn in; TileDefaults.border takes one for the
 * resting state and one for focus.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;

/** A tile's border (the TV Border): a stroke drawn in a shape. */
public final class TileBorder {
    public final BorderStroke border;
    public final Shape shape;

    public TileBorder(BorderStroke border, Shape shape) {
        this.border = border;
        this.shape = shape;
    }
}
