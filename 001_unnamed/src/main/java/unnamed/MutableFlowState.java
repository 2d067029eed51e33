/*
 * Wraps one kotlinx MutableStateFlow. It implements the full interface and also offers the short
 * names other classes call. Every member forwards to the same flow field, so a ReadOnlyState built
 * on it sees each change. A StateFlow treats equal values as no change, so setting a value equal
 * to the current one sends nothing to collectors.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A kotlinx MutableStateFlow (MutableState in HidGamepadManager, ku0 in GamepadHidCallback) under
 * the names the code calls it by: updateState / h (StateFlowImpl.updateState) and g (setValue).
 */
public final class MutableFlowState implements MutableStateFlow<Object> {
    /**
     * Public so that ReadOnlyState can wrap this exact flow.
     */
    public final MutableStateFlow<Object> flow;

    public MutableFlowState(Object value) {
        this.flow = StateFlowKt.MutableStateFlow(value);
    }

    /** A null expected value sets the value unconditionally, as StateFlowImpl.updateState does. */
    public final boolean updateState(Object expected, Object value) {
        // For example, updateState(null, B) always sets B and returns true. updateState(A, B) sets
        // B only if the current value equals A; otherwise it returns false and leaves the value as
        // it is.
        if (expected == null) {
            this.flow.setValue(value);
            return true;
        }
        // compareAndSet compares with equals, not identity.
        return this.flow.compareAndSet(expected, value);
    }

    /**
     * The same operation as updateState under a one-letter name.
     */
    public final boolean h(Object expected, Object value) { return updateState(expected, value); }

    public final void g(Object value) { this.flow.setValue(value); }

    @Override public Object getValue() { return this.flow.getValue(); }

    @Override public void setValue(Object value) { this.flow.setValue(value); }

    @Override public boolean compareAndSet(Object expect, Object update) { return this.flow.compareAndSet(expect, update); }

    /**
     * Emitting to a StateFlow does not suspend; it sets the value.
     */
    @Override public Object emit(Object value, Continuation continuation) { return this.flow.emit(value, continuation); }

    @Override public boolean tryEmit(Object value) { return this.flow.tryEmit(value); }

    @Override public StateFlow<Integer> getSubscriptionCount() { return this.flow.getSubscriptionCount(); }

    @Override public void resetReplayCache() { this.flow.resetReplayCache(); }

    @Override public List<Object> getReplayCache() { return this.flow.getReplayCache(); }

    @Override public Object collect(FlowCollector collector, Continuation continuation) { return this.flow.collect(collector, continuation); }
}
