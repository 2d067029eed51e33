package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A remote key's touch handler: report 2 with the key's usage while a finger is down, DEFAULT_REPORT when it lifts. */
public final class RemotePress implements PointerInputEventHandler {
    public final HidGamepadManager manager;
    public final RemoteKey key;
    public final boolean enabled;

    public RemotePress(HidGamepadManager manager, RemoteKey key, boolean enabled) {
        this.manager = manager;
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        boolean[] down = {false};
        return ComposePartsKt.trackTouches(scope, (touches, size) -> {
            boolean now = enabled && !touches.isEmpty();
            if (now != down[0]) {
                down[0] = now;
                manager.setProfile(key, now);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
