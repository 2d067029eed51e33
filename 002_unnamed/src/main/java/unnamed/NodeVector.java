/*
 * Wraps a Compose MutableVector as a stack and mirrors its size in the public field g after each
 * add or removal.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/** The walk's stack of nodes (MutableVector): b add, k removeAt, g its size. */
public final class NodeVector {
    public final MutableVector vector;
    public int g;

    public NodeVector(Object[] content) {
        // Backed by the given array, but starts with size 0, so g is 0 until the first add.
        vector = new MutableVector(content, 0);
    }

    public final void b(Object item) {
        vector.add(item);
        g = vector.getSize();
    }

    public final Object k(int index) {
        // g is refreshed here and in b, so edits made directly on vector leave it stale.
        Object item = vector.removeAt(index);
        g = vector.getSize();
        return item;
    }
}
