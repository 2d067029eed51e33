/*
 * Takes one iterator from the sequence when constructed and forwards hasNext and next to it, so
 * each FlowIterator walks the sequence once only.
 */
package unnamed;

import java.util.Iterator;

/** The iterator of a FlowSequence, as the code's for-loops over a sequence take it. */
public final class FlowIterator implements Iterator {
    private final Iterator iterator;

    public FlowIterator(FlowSequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() { return this.iterator.hasNext(); }

    @Override
    public Object next() { return this.iterator.next(); }
}
