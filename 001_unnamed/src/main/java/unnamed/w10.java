/*
 * Collects a StateFlow into Compose state through the wrapped composer, so the screen recomposes
 * on each new value, and builds single-element and empty sets; empty is one shared instance.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.StateFlow;

/** collectAsState (e), setOf (u) and emptySet (empty). */
public final class w10 {
    public static final Set empty = SetsKt.emptySet();

    public static State e(StateFlow flow, UiComposer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer.composer, 0, 1);
    }

    public static Set u(Object element) {
        return SetsKt.setOf(element);
    }
}
