/*
 * Holds one ImageBitmap, set in the constructor and never replaced.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

/** The icon of an item's installed app, loaded from the package manager. */
public final class AppIcon {
    public final ImageBitmap bitmap;

    public AppIcon(ImageBitmap bitmap) {
        this.bitmap = bitmap;
    }
}
