/*
 * Builds rounded shapes with the same corner size on all four sides. One shared shape is made once
 * in the static block from CornerSize(50.0f), and roundedCorners returns a new shape on each call,
 * with the radius converted by ComposePartsKt.cornerSize.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class CornerShapes {
    public static final RoundedCornerShape FIFTY_CORNERS;

    static {
        CornerSize half = CornerSizeKt.CornerSize(50.0f);
        FIFTY_CORNERS = new RoundedCornerShape(half, half, half, half);
    }

    public static final RoundedCornerShape roundedCorners(float radius) {
        CornerSize corner = ComposePartsKt.cornerSize(radius);
        return new RoundedCornerShape(corner, corner, corner, corner);
    }
}
