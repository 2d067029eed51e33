/*
 * Turns the current set of touches into controller input, in one of two modes chosen by which
 * constructor built the handler. When buttons is non-null, the grid path runs: every touch point
 * lights each button whose centre lies within half of buttonSize of it, with the size scaled by
 * density. Otherwise the first touch drives the stick. Each trackTouches callback delivers the
 * touch positions and the area size as packed floats, with x in the high 32 bits and y in the low
 * 32. The grid rebuilds its key set from scratch on every event, while the stick updates pressed,
 * offset and onMove together.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Touch handler of a stick (knob follows the finger inside the base, onMove gets x, y in -1..1, release recentres) or of the SEGA buttons grid (every finger presses the buttons under it). */
public final class StickOrGridTouchHandler implements PointerInputEventHandler {
    public final Function2 onMove;
    public final MutableState pressed;
    public final float knobSize;
    public final MutableState offset;
    public final Map buttons;
    public final float buttonSize;

    public StickOrGridTouchHandler(Function2 onMove, MutableState pressed, float knobSize, MutableState offset) {
        this.onMove = onMove;
        this.pressed = pressed;
        this.knobSize = knobSize;
        this.offset = offset;
        this.buttons = null;
        this.buttonSize = 0.0f;
    }

    /**
     * Grid mode puts state and binaryOp into the pressed and onMove slots and leaves offset null.
     * This only works because the grid branch always returns before the stick code reads offset.
     */
    public StickOrGridTouchHandler(float buttonSize, Map buttons, MutableState state, Function2 binaryOp) {
        this.onMove = binaryOp;
        this.pressed = state;
        this.knobSize = 0.0f;
        this.offset = null;
        this.buttons = buttons;
        this.buttonSize = buttonSize;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        float density = scope.getDensity();
        return ComposePartsKt.trackTouches(scope, (touches, size) -> {
            // size holds the width's raw float bits in the high 32 bits and the height's in the
            // low 32.
            float w = Float.intBitsToFloat((int) (size >> 32));
            float h = Float.intBitsToFloat((int) (long) size);
            if (buttons != null) {
                // An insertion-ordered set, so two fingers on one button add its key only once.
                Set keys = new LinkedHashSet();
                // buttonSize is in dp and density turns the radius into pixels: 56 dp at density
                // 2.5 gives a 70 px radius. button.position holds fractions of the area, which are
                // scaled by w and h below.
                float radius = buttonSize * density / 2.0f;
                for (Object touch : touches) {
                    long p = (Long) touch;
                    for (Object obj : buttons.values()) {
                        ButtonModel button = (ButtonModel) obj;
                        float dx = Float.intBitsToFloat((int) (p >> 32)) - Float.intBitsToFloat((int) (button.position >> 32)) * w;
                        float dy = Float.intBitsToFloat((int) p) - Float.intBitsToFloat((int) button.position) * h;
                        if ((float) Math.hypot(dx, dy) <= radius) {
                            keys.add(button.key);
                        }
                    }
                }
                ControlsComposables.updateActiveKeys(pressed, onMove, keys);
                return Unit.INSTANCE;
            }
            if (touches.isEmpty()) {
                // Release only acts when a press was recorded, so repeated empty events do not
                // keep sending 0,0.
                if ((Boolean) pressed.getValue()) {
                    pressed.setValue(Boolean.FALSE);
                    offset.setValue(new dd0(0L));
                    onMove.invoke(0.0f, 0.0f);
                }
                return Unit.INSTANCE;
            }
            long p = (Long) touches.get(0);
            float dx = Float.intBitsToFloat((int) (p >> 32)) - w / 2.0f;
            float dy = Float.intBitsToFloat((int) p) - h / 2.0f;
            // max is how far the knob centre may travel from the base centre. With w 300 px,
            // knobSize 60 dp and density 2, max is (300 - 120) / 2 = 90 px.
            float max = (w - knobSize * density) / 2.0f;
            float length = (float) Math.hypot(dx, dy);
            // A touch beyond max is pulled back onto the circle along the same direction: dx 180,
            // dy 0 with max 90 becomes dx 90, so onMove gets 1.0. The length > 0 test keeps the
            // division away from zero.
            if (length > max && length > 0.0f) {
                dx = dx * max / length;
                dy = dy * max / length;
            }
            pressed.setValue(Boolean.TRUE);
            offset.setValue(new dd0(ComposePartsKt.packFloats(dx, dy)));
            // Dividing by max maps the clamped offset into -1..1. When the knob is as wide as the
            // base (max <= 0), 0,0 is reported instead.
            onMove.invoke(max > 0.0f ? dx / max : 0.0f, max > 0.0f ? dy / max : 0.0f);
            return Unit.INSTANCE;
        }, continuation);
    }
}
