/*
 * Maps a sequence lazily, dropping every element whose transform returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences' mapNotNull under the name RetroArchProfile calls it by. */
public final class FlowZipper {
    private FlowZipper() {}

    public static FlowSequence mapNotNull(Sequence sequence, Function1 transform) {
        Sequence mapped = SequencesKt.mapNotNull(sequence, transform);
        // The method reference makes the result a FlowSequence whose iterator is drawn from the
        // mapped sequence on each call.
        return mapped::iterator;
    }
}
