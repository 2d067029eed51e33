/*
 * Wraps a single Shape for a tile; TileDefaults.shape builds it and discards the mask it receives.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

/** The shape of a tile (the TV Card's CardShape; focused and pressed take the same). */
public final class TileShape {
    public final Shape shape;

    public TileShape(Shape shape) {
        this.shape = shape;
    }
}
