/*
 * The click callback for one of the remote's two tabs. Each instance writes its fixed boolean into
 * the shared mode state, so clicking the tab already shown leaves the state unchanged. It returns
 * Unit as Kotlin's Function0 expects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tab of the remote: makes the touchpad (true) or the buttons (false) the shown panel. */
public final class ModeSelectAction implements Function0 {
    public final HidGamepadManager manager;
    public final boolean touchpad;
    public final MutableState mode;

    public ModeSelectAction(HidGamepadManager manager, boolean touchpad, MutableState mode) {
        this.manager = manager;
        this.touchpad = touchpad;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        mode.setValue(touchpad);
        return Unit.INSTANCE;
    }
}
