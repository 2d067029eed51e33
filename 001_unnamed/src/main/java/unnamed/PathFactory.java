/*
 * Returns a new, empty Compose Path, backed on Android by an android.graphics.Path.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

/** Path() of the real graphics library. */
public final class PathFactory {
    public static Path create() {
        return AndroidPath_androidKt.Path();
    }
}
