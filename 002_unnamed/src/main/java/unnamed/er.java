/*
 * Abstract node state read by the scroll tasks: public fields for the size, the request queue, the
 * child's bounds and the tracking flag, and abstract methods for size, relocation offset, scroll
 * delta and visibility.
 */
package unnamed;

/**
 * Compose foundation's ContentInViewNode, as DispatchTask kinds 3 and 4 read
 * it: the viewport size z, the queued requests x, the focused child's bounds w, whether it is
 * tracked y, the size I0, the relocation offset L0, the scroll delta H0 and J0 (is the rectangle
 * fully visible).
 */
public abstract class er {
    public long z;
    public BringIntoViewQueue x;
    public RectSource w;
    public boolean y;

    public interface RectSource {
        Object a();
    }

    public abstract long I0();

    public abstract long L0(yg1 rect, long size, long offset);

    public abstract float H0(ph spec, long offset);

    public abstract boolean isMaxVisible(yg1 rect, long size, long offset, int defaults);

    /**
     * Static bridge to isMaxVisible, so a caller holding an er can run the check as a plain static
     * call; defaults is passed through untouched.
     */
    public static boolean J0(er node, yg1 rect, long size, long offset, int defaults) {
        return node.isMaxVisible(rect, size, offset, defaults);
    }
}
