/*
 * Pairs a node that is fixed at construction with a mutable e flag, which starts false.
 */
package unnamed;

/** A subcomposition's node state as DispatchTask kind 7 makes it; e is whether it must be recomposed. */
public final class jw0 {
    public final lw0 node;
    public boolean e;

    public jw0(lw0 node) {
        this.node = node;
    }
}
