/*
 * On each update from trackTouches, it rebuilds from scratch the set of keys whose buttons lie
 * within the touch radius of any finger and hands that set to ControlsComposables.updateHeldKeys.
 * When no fingers are down, it sends an empty set.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The face layout's touch handler: every finger presses the buttons within the touch radius of it. */
public final class FaceLayoutTouchHandler implements PointerInputEventHandler {
    public final FaceLayout layout;
    public final MutableState state;
    public final Function2 binaryOp;

    public FaceLayoutTouchHandler(FaceLayout layout, MutableState state, Function2 binaryOp) {
        this.layout = layout;
        this.state = state;
        this.binaryOp = binaryOp;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        return ComposePartsKt.trackTouches(scope, (touches, size) -> {
            // Only the width is used, read as the float in the packed size's high 32 bits. Both
            // axes are scaled by it, so the box is taken as square.
            float side = Float.intBitsToFloat((int) (size >> 32));
            Set keys = new LinkedHashSet();
            for (Object touch : touches) {
                long p = (Long) touch;
                for (Object obj : layout.a) {
                    ButtonModel button = (ButtonModel) obj;
                    float dx = Float.intBitsToFloat((int) (p >> 32)) - Float.intBitsToFloat((int) (button.position >> 32)) * side;
                    float dy = Float.intBitsToFloat((int) p) - Float.intBitsToFloat((int) button.position) * side;
                    // Example: a side of 400 and a c of 0.1 give a 40 px radius. A finger at (130,
                    // 100) is 30 px from a button at (0.25, 0.25), whose centre is (100, 100), so
                    // its key is held.
                    if ((float) Math.hypot(dx, dy) <= layout.c * side) {
                        keys.add(button.key);
                    }
                }
            }
            ControlsComposables.updateHeldKeys(state, binaryOp, keys);
            return Unit.INSTANCE;
        }, continuation);
    }
}
