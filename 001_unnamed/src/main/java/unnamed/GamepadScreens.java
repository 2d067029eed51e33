/*
 * Static bridges for Java composition code: each one unwraps UiComposer.composer and passes it to
 * the Compose function with the flags given.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** MainActivity's screen pieces: the remote screen and the effect keyed on the screen mode. */
public final class GamepadScreens {
    /** The remote screen; switchMode leads to the controller. */
    public static void gamepadScreen(HidGamepadManager manager, Function0 switchMode, UiComposer composer, int changed) {
        RemoteScreenKt.RemoteScreen(manager, switchMode, composer.composer, changed);
    }

    /** Runs block in the composition's coroutine scope, again whenever key changes (LaunchedEffect). */
    public static void launchEffect(SuspendBlock block, UiComposer composer, Object key) {
        // The block is cast to Function2, so it must be a (scope, continuation) function; the
        // changed flags are always 0.
        EffectsKt.LaunchedEffect(key, (Function2) block, composer.composer, 0);
    }
}
