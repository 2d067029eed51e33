package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

/** RoundedCornerShape(50%) under the shrinker name. */
public final class yf0 {
    public static final Shape c = RoundedCornerShapeKt.RoundedCornerShape(50);
}
