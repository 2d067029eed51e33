/*
 * Walks the delegate backwards until nothing precedes the cursor. remove is not overridden, so
 * Iterator's default throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** ReversedList's iterator: previous() of the delegate. */
public final class ReversedIterator implements Iterator {
    public final ListIterator delegate;

    public ReversedIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        // Past the front of the list, previous throws NoSuchElementException.
        return delegate.previous();
    }
}
