/*
 * Each iterator() call starts a new pass from the first element, so the sequence can be walked
 * more than once; an empty array yields nothing.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.ArraysKt;

/** An int array as a sequence (kotlin's IntArray.asSequence()); variant 0 is the only one the code makes. */
public final class IntArrayFlow implements FlowSequence {
    public final int[] array;
    public final byte variant;

    public IntArrayFlow(int[] array, byte variant) {
        this.array = array;
        this.variant = variant;
    }

    @Override
    public Iterator iterator() { return ArraysKt.asSequence(this.array).iterator(); }
}
