/*
 * Rebuilds a packed colour from a four-component animation vector in the colour space given at
 * construction. The result is boxed as Duration for the hub.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

import kotlin.jvm.functions.Function1;

/** Color's VectorConverter, the other way: an animation vector back to a colour (Duration) in space. */
public final class ColorFromVector implements Function1<AnimationVector4D, Duration> {
    /**
     * The colour space in which every converted vector is read.
     */
    public final ColorSpace space;
    public final byte kind;

    public ColorFromVector(ColorSpace space, byte kind) {
        this.space = space;
        this.kind = kind;
    }

    @Override
    public Duration invoke(AnimationVector4D vector) {
        return new Duration(HubPartsKt.colorFromVector(vector, space));
    }
}
