package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** An Iterable as a sequence (kotlin's Iterable.asSequence()); variant 1 is the one the code makes. */
public final class kc implements Sequence {
    public final Iterable iterable;
    public final byte variant;

    public kc(Iterable iterable, byte variant) {
        this.iterable = iterable;
        this.variant = variant;
    }

    @Override
    public Iterator iterator() { return this.iterable.iterator(); }
}
