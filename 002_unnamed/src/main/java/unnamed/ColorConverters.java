/*
 * Turns a boxed colour into a four-component animation vector by passing its packed value to the
 * shared converter. toVector is the single instance and holds no state.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector4D;

import kotlin.jvm.functions.Function1;

/** Color's VectorConverter, one way: a colour (Duration) to its animation vector. */
public final class ColorConverters implements Function1<Duration, AnimationVector4D> {
    public static final ColorConverters toVector = new ColorConverters();

    @Override
    public AnimationVector4D invoke(Duration color) {
        return HubPartsKt.colorToVector(color.value);
    }
}
