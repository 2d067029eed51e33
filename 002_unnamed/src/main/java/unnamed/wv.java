package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin's flatMap of a sequence over a transform giving Iterables (FlatteningSequence). */
public final class wv implements Sequence {
    public final Sequence sequence;
    public final Function1 transform;

    public wv(Sequence sequence, Function1 transform) {
        this.sequence = sequence;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() { return SequencesKt.flatMapIterable(this.sequence, this.transform).iterator(); }
}
