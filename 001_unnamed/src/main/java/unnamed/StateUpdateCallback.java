package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A Boolean/value callback over a state: kind 8 picks the face mode (null: follow the host) and stores it as face_mode; kind 7 is a pill's pressed flag, passed on to its callback. */
public final class StateUpdateCallback implements Function1 {
    public final Object target;
    public final MutableState state;
    public final byte kind;

    public StateUpdateCallback(Object target, MutableState state, byte kind) {
        this.target = target;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        if (kind == 8) {
            ((ControllerPrefs) target).put("face_mode", value == null ? null : ((DeviceType) value).name());
        } else {
            ((Function1) target).invoke(value);
        }
        return Unit.INSTANCE;
    }
}
