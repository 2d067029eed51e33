/*
 * Maps a button's variant byte to the ScreenMode that button opens and writes it to the shared
 * screen state. Each button gets its own instance with a fixed variant.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The buttons that move between the screens; the variant is the button: 2 the remote's "Gamepad",
 * 3 the controller's exit (home), 4 the controller's menu entry for the remote, 5 and 6 the home
 * screen's remote and controller.
 */
public final class ModeSetter implements Function0<Unit> {
    public final MutableState state;
    public final byte variant;

    public ModeSetter(MutableState state, byte variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        // Variants 2 and 6 open the controller, and 4 and 5 open the remote. Every other value, 3
        // included, falls through to HOME.
        switch (variant) {
            case 2:
            case 6:
                state.setValue(ScreenMode.CONTROLLER);
                break;
            case 4:
            case 5:
                state.setValue(ScreenMode.REMOTE);
                break;
            default:
                state.setValue(ScreenMode.HOME);
                break;
        }
        return Unit.INSTANCE;
    }
}
