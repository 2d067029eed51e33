/*
 * Turns raw touch tracking into press and release edges. Each pointer-input session keeps its own
 * down flag and calls onPress only when touches go from none to some or back. Extra fingers that
 * land or lift while another stays down send nothing.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A press handler: onPress(true) when the first finger lands, onPress(false) when the last one lifts. */
public final class PressHandler implements PointerInputEventHandler {
    public final Function1 onPress;

    public PressHandler(Function1 onPress) {
        this.onPress = onPress;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        // A one-element array, because the lambda can capture only effectively final locals. It
        // starts as false for every new session.
        boolean[] down = {false};
        return ComposePartsKt.trackTouches(scope, (touches, size) -> {
            boolean now = !touches.isEmpty();
            if (now != down[0]) {
                down[0] = now;
                onPress.invoke(now);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
