package unnamed;


/** Stroke(width) (bv0) as the hand-compiled draw calls build it; the other arguments are defaulted. */
public final class StrokeStyle {
    public final float width;

    public StrokeStyle(float width, int mask) {
        this.width = width;
    }
}
