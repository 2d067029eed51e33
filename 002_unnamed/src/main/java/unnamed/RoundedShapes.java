/*
 * Builds a rounded-corner Shape with the given dp radius by forwarding to
 * ComposePartsKt.roundedShape.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

/** RoundedCornerShape(radius dp) under the hub's holder name. */
public final class RoundedShapes {
    public static Shape of(float radius) {
        return ComposePartsKt.roundedShape(radius);
    }
}
