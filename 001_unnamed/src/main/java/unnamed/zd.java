/*
 * Boxes a packed Compose colour, exposes the common colour constants, and unboxes lists of boxed
 * colours for the gradient helpers.
 */
package unnamed;

/** A boxed Color (packed value a) with the colour constants and copy(alpha). */
public final class zd {
    public static final long b = ComposePartsKt.colorBlack();
    public static final long c = ComposePartsKt.colorWhite();
    public static final long f = ComposePartsKt.colorTransparent();
    public static final long g = ComposePartsKt.colorUnspecified();

    public final long a;

    public zd(long value) {
        this.a = value;
    }

    /** Color.copy(alpha = alpha). */
    public static long b(long color, float alpha) {
        return ComposePartsKt.colorCopyAlpha(color, alpha);
    }

    static long[] values(java.util.List colors) {
        long[] out = new long[colors.size()];
        for (int i = 0; i < out.length; i++) {
            // Every element must be a zd; anything else fails the cast with ClassCastException,
            // and an empty list gives an empty array.
            out[i] = ((zd) colors.get(i)).a;
        }
        return out;
    }
}
