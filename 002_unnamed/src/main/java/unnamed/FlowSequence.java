package unnamed;

import kotlin.sequences.Sequence;

/** kotlin.sequences.Sequence under the name RetroArchProfile declares it by. */
public interface FlowSequence extends Sequence {
}
