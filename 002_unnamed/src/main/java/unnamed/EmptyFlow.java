/*
 * A singleton sequence with no elements: each iterator call gives a fresh empty iterator, so
 * hasNext is always false and loops over it never run.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences' emptySequence() under the name RetroArchProfile reads it by. */
public final class EmptyFlow implements FlowSequence {
    public static final EmptyFlow INSTANCE = new EmptyFlow();

    private EmptyFlow() {}

    @Override
    public Iterator iterator() { return SequencesKt.emptySequence().iterator(); }
}
