/*
 * An immutable pair of a list and a tail object, both set once; neither is checked for null.
 */
package unnamed;

import java.util.List;

/** The items and tail DispatchTask kind 9 returns. */
public final class Chunk {
    public final List items;
    public final Object tail;

    public Chunk(List items, Object tail) {
        this.items = items;
        this.tail = tail;
    }
}
