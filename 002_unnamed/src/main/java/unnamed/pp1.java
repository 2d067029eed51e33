package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences' mapNotNull under its shrunk name (a filtering sequence of the mapped items). */
public final class pp1 {
    private pp1() {}

    public static h50 V(Sequence sequence, Function1 transform) {
        return new h50(SequencesKt.map(sequence, transform), false, item -> item == null);
    }
}
