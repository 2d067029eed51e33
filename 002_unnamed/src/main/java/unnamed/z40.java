package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** The iterator of a sequence, as the code's loops take it; variant 0 is the one the code makes. */
public final class z40 implements Iterator {
    private final Iterator iterator;

    public z40(Sequence sequence, byte variant) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() { return this.iterator.hasNext(); }

    @Override
    public Object next() { return this.iterator.next(); }
}
