/*
 * A gesture target whose scroll work runs through collectWith, which wraps the block and its
 * priority in a ScopedBlock inside a new coroutine scope; pixel conversion is delegated to the
 * host function, and the enabled state is read from loadingState.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RefreshController implements GestureTarget {
    public final DeltaHandler host;
    public final ControllerScope scope;
    public final OperationMutex mutex;
    public final ObservableValue loadingState;
    public final ObservableValue errorState;
    public final ObservableValue visibleState;

    /**
     * All three boolean states start false, so isEnabled is false until loadingState is set.
     */
    public RefreshController(DeltaHandler hostScope) {
        this.host = hostScope;
        this.scope = new ControllerScope(this);
        this.mutex = new OperationMutex();
        Boolean bool = Boolean.FALSE;
        this.loadingState = States.newState(bool);
        this.errorState = States.newState(bool);
        this.visibleState = States.newState(bool);
    }

    @Override
    public final Object collectWith(MutatePriority priority, Function2 block, Continuation frame) {
        Object result = Strings.coroutineScope(new ScopedBlock(this, priority, block, null, (byte) 4), frame);
        // Returns the suspension marker when the scope suspended, otherwise Unit regardless of the
        // block's result.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) this.loadingState.getValue()).booleanValue();
    }

    @Override
    public final float toPixels(float delta) {
        return ((Number) this.host.invoke(delta)).floatValue();
    }
}
