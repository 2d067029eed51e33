/*
 * The constructor converts the Android filter into Compose's; matrix is not set there, so it stays
 * null until a caller assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.ColorFilter;

/** An Android colour-matrix filter as a Compose ColorFilter; matrix keeps the weights it was made of. */
public final class MatrixFilter {
    public final ColorFilter colorFilter;
    public float[] matrix;

    public MatrixFilter(android.graphics.ColorFilter filter) {
        colorFilter = AndroidColorFilter_androidKt.asComposeColorFilter(filter);
    }
}
