/*
 * Arranges children vertically: arrangeVertically fills outPositions from the children's sizes
 * within size, and spacing gives the gap between them.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

/** Arrangement.Vertical of the foundation code under its names (see RomFileUtils). */
public interface VerticalArrangement {
    float spacing();

    void arrangeVertically(Density owner, int size, int[] sizes, int[] outPositions);
}
