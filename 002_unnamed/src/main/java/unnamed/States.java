/*
 * Two static helpers: produceState with one key and a null start, and newState, which wraps a
 * value in an ObservableValue.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

/** produceState (starting at null) under the hub's holder name. */
public final class States {
    public static State produceState(Object key, Function2 producer, HubComposer composer, int changed) {
        // The state reads null until producer first sets it, and a different key cancels producer
        // and starts it again.
        return SnapshotStateKt.produceState(null, key, producer, composer.composer, 0);
    }

    /** mutableStateOf(value), as G-Pad's scroll-state copy (RefreshController) types its states. */
    public static ObservableValue newState(Object value) {
        return new ObservableValue(value);
    }
}
