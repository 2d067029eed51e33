/*
 * An immutable rectangle. offsetBy and its alias e return a new rectangle rather than changing
 * this one, and the static e is the zero rectangle.
 */
package unnamed;

/** Compose's geometry Rect (left, top, right, bottom) with the offset the code moves it by. */
public final class BoundsRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Rect.translate(offset): offset packed as x high, y low. */
    public BoundsRect offsetBy(long offset) {
        // The high 32 bits hold x's float bits. For example, 0x3F80000040000000 gives x = 1.0 here
        // and y = 2.0 below, moving (0,0,4,4) to (1,2,5,6).
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new BoundsRect(left + x, top + y, right + x, bottom + y);
    }

    /** Rect.Zero. */
    public static final BoundsRect e = new BoundsRect(0.0f, 0.0f, 0.0f, 0.0f);

    /** isEmpty. */
    public boolean f() {
        // Zero width or height counts as empty, as do inverted edges, so e itself is empty.
        return left >= right || top >= bottom;
    }

    public BoundsRect e(long offset) {
        return offsetBy(offset);
    }

    @Override
    public boolean equals(Object other) {
        // All four edges must match exactly; there is no tolerance.
        return other instanceof BoundsRect && ((BoundsRect) other).left == left && ((BoundsRect) other).top == top
                && ((BoundsRect) other).right == right && ((BoundsRect) other).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }
}
