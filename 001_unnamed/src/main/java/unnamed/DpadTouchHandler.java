/*
 * Pointer handler for the D-pad. Each touch update becomes a set of pressed direction keys, which
 * is handed to updatePressedKeys together with the state and callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The D-pad box's touch handler: the first finger's direction gives the pressed D-pad keys; lifting releases them. */
public final class DpadTouchHandler implements PointerInputEventHandler {
    public final MutableState state;
    public final Function2 binaryOp;

    public DpadTouchHandler(MutableState state, Function2 binaryOp) {
        this.state = state;
        this.binaryOp = binaryOp;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        return ComposePartsKt.trackTouches(scope, (touches, size) -> {
            // Only the first touch counts. The width, the high 32 bits of the packed size read as
            // float bits, goes to the direction lookup. With no touches, the set is up.e.
            Set keys = touches.isEmpty() ? up.e
                    : ControlsComposables.getDpadDirections((Long) touches.get(0), Float.intBitsToFloat((int) (size >> 32)));
            ControlsComposables.updatePressedKeys(state, binaryOp, keys);
            return Unit.INSTANCE;
        }, continuation);
    }
}
