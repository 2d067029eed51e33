/*
 * Abstract node that holds layer state per instance, one static a0 shared by all instances, and an
 * abstract inner LayoutNode that has G.
 */
package unnamed;

/**
 * Compose ui's node coordinator, as DispatchTask kinds 3 and 8 read it: the
 * shared layer scope a0, the last shape N and clip Q, the outline's bounds P and rounded bounds O,
 * R once the layer parameters were set, and y the layout node whose parent layer is invalidated.
 */
public abstract class s41 {
    /**
     * Static, so every instance reads and writes the same scope; it starts null until it is
     * assigned.
     */
    public static gj1 a0;
    public gj1.Shape N;
    public yg1 O;
    public yg1 P;
    public boolean Q;
    public boolean R;
    public LayoutNode y;

    public abstract static class LayoutNode {
        public abstract void G();
    }
}
