/*
 * A horizontal arrangement reports its gap through spacing. Given the total width and each child's
 * width, arrangeHorizontally writes each child's start offset into outPositions for the layout
 * direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Arrangement.Horizontal of the foundation code under its names (see RomFileUtils). */
public interface HorizontalArrangement {
    float spacing();

    void arrangeHorizontally(Density owner, int size, int[] sizes, LayoutDirection direction, int[] outPositions);
}
