/*
 * Each iterator call opens a fresh cursor at the end, so [a, b, c] yields c, b, a every time.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** A list walked from its end (kotlin's asReversed), through its ListIterator. */
public final class ReversedList {
    public final List list;

    public ReversedList(List list) {
        this.list = list;
    }

    public Iterator iterator() {
        return new ReversedIterator(list.listIterator(list.size()));
    }
}
