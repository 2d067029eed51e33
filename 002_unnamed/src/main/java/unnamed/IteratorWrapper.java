/*
 * Walks a ListIterator backwards, with hasNext and next mapped to hasPrevious and previous, so the
 * iterator must start at the end: list.listIterator(3) over [a, b, c] yields c, b, a.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** Iterates a list backwards through its ListIterator, kept in the field the code reads (delegate). */
public final class IteratorWrapper implements Iterator {
    public final ListIterator delegate;

    public IteratorWrapper(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return this.delegate.previous();
    }

    @Override
    public final void remove() {
        // Removes, through the list iterator, the element that next returned last.
        this.delegate.remove();
    }
}
