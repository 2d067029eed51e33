/*
 * Wraps Compose colour construction, rounded shapes, the clickable modifier and colour
 * interpolation as static calls.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

/** Colour, shape, clickable and colour lerp helpers. */
public final class l70 {
    public static long c(long argb) {
        return ColorKt.Color(argb);
    }

    /** RoundedCornerShape for a shoulder pill: the given corners round, the defaulted ones 6. */
    public static Shape f(float a, float b, int mask) {
        // Mask bit 1 alone picks the shape: set gives corners 6, 16, 16, 6 in the order
        // roundedShape takes them, clear gives the mirror 16, 6, 6, 16.
        return (mask & 1) != 0 ? ComposePartsKt.roundedShape(6.0f, 16.0f, 16.0f, 6.0f) : ComposePartsKt.roundedShape(16.0f, 6.0f, 6.0f, 16.0f);
    }

    /** Modifier.clickable(onClick = onClick). */
    public static Modifier j(Modifier modifier, boolean enabled, Object label, Function0 onClick, int mask) {
        return ComposePartsKt.clickable(modifier, onClick);
    }

    public static long B(long start, long stop, float fraction) {
        // Fraction 0 yields start and 1 yields stop.
        return ComposePartsKt.colorLerp(start, stop, fraction);
    }
}
