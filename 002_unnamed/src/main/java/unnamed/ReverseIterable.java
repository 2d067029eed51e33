/*
 * Holds one list and makes iterators over it; each call starts a new cursor.
 */
package unnamed;

import java.util.List;

/**
 * A list read back to front (Kotlin's List.asReversed() as far as iteration goes): its iterator is
 * an IteratorWrapper over the list's ListIterator from the end.
 */
public final class ReverseIterable implements Iterable {
    public final List list;

    public ReverseIterable(List list) {
        this.list = list;
    }

    @Override
    public final java.util.Iterator iterator() {
        // listIterator(size) sits just after the last element. For an empty list, the cursor has
        // nothing before it.
        return new IteratorWrapper(this.list.listIterator(this.list.size()));
    }
}
