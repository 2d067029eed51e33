package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The SEGA buttons grid: each button of the map at its relative position in the box, lit while pressed. */
public final class SegaButtonsGrid implements Function3 {
    public final float buttonSize;
    public final Map buttons;
    public final MutableState state;

    public SegaButtonsGrid(float buttonSize, Map buttons, MutableState state) {
        this.buttonSize = buttonSize;
        this.buttons = buttons;
        this.state = state;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changed) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        float w = scope.maxWidth();
        float h = scope.maxSizeDp();
        Set pressed = (Set) state.getValue();
        for (Object obj : buttons.values()) {
            ButtonModel button = (ButtonModel) obj;
            float x = Float.intBitsToFloat((int) (button.position >> 32)) * w - buttonSize / 2.0f;
            float y = Float.intBitsToFloat((int) button.position) * h - buttonSize / 2.0f;
            ControlsComposables.drawFaceButton(button, pressed.contains(button.key), buttonSize, o41.Z(x, y), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
