/*
 * Carries only a stroke width for the controller's drawing code; both constructors keep width and
 * store nothing else.
 */
package unnamed;

/** Stroke(width) (bv0) as the controller's draw calls build it; the other arguments are defaulted. */
public final class StrokeStyle implements DrawStyle {
    public final float width;

    public StrokeStyle(float width, int mask) {
        this.width = width;
    }

    /** Stroke(width, miter, cap, join) with the path effect defaulted (mask). */
    public StrokeStyle(float width, float miter, int cap, int join, int mask) {
        this.width = width;
    }
}
