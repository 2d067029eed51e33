/*
 * Paints a D-pad from the state's pressed-key set: a backing circle, four direction cells, and an
 * unlit centre cell drawn last.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws the D-pad cross; the pressed directions (the key set of the state) are lit. */
public final class DpadCrossDrawer implements Function1 {
    public final MutableState state;

    public DpadCrossDrawer(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        CanvasScope canvas = (CanvasScope) obj;
        Set pressed = (Set) state.getValue();
        // Only the width is read, so each cell is a third of it. For example, a width of 90 px
        // gives 30 px cells and a 45 px circle radius.
        float side = PackedSize.width(canvas.size());
        float arm = side / 3.0f;
        long center = canvas.center();
        // The packed centre holds x in the high 32 bits and y in the low, both as float bits.
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) center);
        CanvasScope.drawCircle(canvas, su.b, side / 2.0f, center, null, 0);
        uu[] keys = {uu.DPAD_UP, uu.DPAD_RIGHT, uu.DPAD_DOWN, uu.DPAD_LEFT};
        float[][] cells = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};
        for (int i = 0; i < 4; i++) {
            // Each cell's centre sits one arm from the middle. With centre (45, 45) and arm 30,
            // the up cell's top-left is (30, 0).
            long topLeft = ComposePartsKt.packFloats(cx + cells[i][0] * arm - arm / 2.0f, cy + cells[i][1] * arm - arm / 2.0f);
            CanvasScope.drawRect(canvas, pressed.contains(keys[i]) ? su.e : su.c, topLeft, ComposePartsKt.packFloats(arm, arm), null, 0);
        }
        CanvasScope.drawRect(canvas, su.c, ComposePartsKt.packFloats(cx - arm / 2.0f, cy - arm / 2.0f), ComposePartsKt.packFloats(arm, arm), null, 0);
        return Unit.INSTANCE;
    }
}
