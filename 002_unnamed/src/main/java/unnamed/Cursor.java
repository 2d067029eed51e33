/*
 * An abstract position over items: subclasses move it, locate anchors, and list items starting at
 * an offset.
 */
package unnamed;

import java.util.List;

/** The cursor DispatchTask kind 9 moves to an anchor and reads items from, from offset on. */
public abstract class Cursor {
    public int offset;

    public abstract void move(int delta);

    public abstract int indexOf(Anchor anchor);

    public abstract List items(Object from, int offset, Object to);
}
