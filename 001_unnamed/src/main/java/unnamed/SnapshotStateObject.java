package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Compose runtime's StateObjectImpl for the snapshot-state copies, with MutableState's
 * destructuring (the value and its setter), which the copies leave out.
 */
public abstract class SnapshotStateObject extends StateObjectImpl implements MutableState {
    @Override
    public final Object component1() {
        return getValue();
    }

    @Override
    public final Function1 component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
