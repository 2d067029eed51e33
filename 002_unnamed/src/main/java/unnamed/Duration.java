/*
 * Boxes a packed Compose colour so it can travel as an object. Its static helpers for alpha,
 * colour space and text all work on the raw long.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** A boxed Compose Color (its packed value) as the hub passes colours around, with Color's helpers. */
public final class Duration {
    public static int $r8$clinit;
    public static final long transparent = ComposePartsKt.colorTransparent();
    /** Color.Unspecified's packed value, and the class's init marker, under the names the code uses. */
    public static final long g = 16L;
    public static int h;
    public final long value;

    public Duration(long value) {
        this.value = value;
    }

    /**
     * Returns a new packed colour with the given alpha; the input long is left as it was.
     */
    public static long withAlpha(float alpha, long color) {
        return ComposePartsKt.colorCopyAlpha(color, alpha);
    }

    public static ColorSpace colorSpace(long color) {
        return HubPartsKt.colorSpace(color);
    }

    public static String format(long color) {
        return HubPartsKt.colorToString(color);
    }

    @Override
    public boolean equals(Object other) {
        // Two boxes are equal only when their packed values match exactly, and hashCode agrees, so
        // boxes work as map keys.
        return other instanceof Duration && ((Duration) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        // Prints the colour through the shared formatter rather than as the raw long.
        return format(value);
    }
}
