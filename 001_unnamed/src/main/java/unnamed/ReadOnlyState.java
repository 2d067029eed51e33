/*
 * Exposes a MutableFlowState's flow without its setters. asStateFlow wraps that same flow, so
 * values set through the mutable side appear here, but holders of this object cannot change them.
 * Every method forwards to the wrapper.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** A read-only kotlinx StateFlow over a MutableFlowState (asStateFlow), as the manager exposes it. */
public final class ReadOnlyState implements StateFlow<Object> {
    public final StateFlow<Object> flow;

    public ReadOnlyState(MutableFlowState state) {
        this.flow = FlowKt.asStateFlow(state.flow);
    }

    @Override public Object getValue() { return this.flow.getValue(); }

    @Override public List<Object> getReplayCache() { return this.flow.getReplayCache(); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return this.flow.collect(collector, continuation); }
}
