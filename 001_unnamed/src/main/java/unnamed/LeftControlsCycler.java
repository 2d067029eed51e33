/*
 * A click callback that moves the left controls one step through ControlMode in declaration order,
 * wrapping at the end, and writes the new mode to both the Compose state and the preferences.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Moves the left controls to the next mode (D-pad, D-pad + stick, stick) and stores it as left_controls. */
public final class LeftControlsCycler implements Function0 {
    public final ControllerPrefs prefs;
    public final MutableState state;

    public LeftControlsCycler(ControllerPrefs prefs, MutableState state) {
        this.prefs = prefs;
        this.state = state;
    }

    @Override
    public Object invoke() {
        ControlMode[] modes = ControlMode.values();
        // The state must already hold a ControlMode or the cast fails. With three modes, ordinal 2
        // gives (2 + 1) % 3 = 0, back to the first.
        ControlMode next = modes[(((ControlMode) state.getValue()).ordinal() + 1) % modes.length];
        state.setValue(next);
        prefs.put("left_controls", next.name());
        return Unit.INSTANCE;
    }
}
