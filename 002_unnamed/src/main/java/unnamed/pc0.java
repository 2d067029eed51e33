/*
 * Abstract holder of four mutable fields and one abstract D from a source to a target; it has no
 * behaviour of its own.
 */
package unnamed;

/**
 * The composer's implementation as DispatchTask kind 5 (recomposing movable content against other
 * slots) reads it: the change list writer M, the slot reader G, the node count overrides o and v,
 * and D, the movable content recomposition.
 */
public abstract class pc0 {
    public ChangeListWriter M;
    public SlotReader G;
    public int[] o;
    public NodeCountOverrides v;

    public abstract void D(Object from, Object to);
}
