/*
 * Holds one process-wide event flow: b is the very object a, seen as a read-only StateFlow, and
 * the flow inside starts at null.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The store's event bus: the last LaunchEvent, which the item page collects (b) and the install steps send (a). */
public final class LaunchBase {
    public static final EventFlow a = new EventFlow(StateFlowKt.MutableStateFlow(null));
    public static final StateFlow b = a;

    private LaunchBase() {
    }
}
