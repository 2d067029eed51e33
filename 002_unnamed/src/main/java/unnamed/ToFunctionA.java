/*
 * A Function1 that converts an animated value into its AnimationVector with Compose's built-in
 * converter for the type that kind selects. ToFunctionB uses the same converter table for the
 * reverse direction. The converter is looked up again on every call and is not cached.
 */
package unnamed;

import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;

/** The animation converters' to-vector halves (Float, Int, Dp, Size, Offset by kind 7..11). */
public final class ToFunctionA implements Function1 {
    public final byte kind;

    public ToFunctionA(byte kind) {
        this.kind = kind;
    }

    /**
     * Index 0 to 4 gives the Float, Int, Dp, Size and Offset converters; any other index, negative
     * ones included, falls through to Offset.
     */
    static androidx.compose.animation.core.TwoWayConverter converter(int index) {
        switch (index) {
            case 0: return VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
            case 1: return VectorConvertersKt.getVectorConverter(IntCompanionObject.INSTANCE);
            case 2: return VectorConvertersKt.getVectorConverter(Dp.Companion);
            case 3: return VectorConvertersKt.getVectorConverter(Size.Companion);
            default: return VectorConvertersKt.getVectorConverter(Offset.Companion);
        }
    }

    @Override
    public Object invoke(Object value) {
        // Kind 7 gives index 0 (Float) and kind 11 gives 4 (Offset); a kind below 7 or above 11
        // also ends up at Offset.
        return converter(kind - 7).getConvertToVector().invoke(value);
    }
}
