package unnamed;

/** Compose's geometry Rect (left, top, right, bottom) with the offset the copies move it by. */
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
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new BoundsRect(left + x, top + y, right + x, bottom + y);
    }
}
