package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** MainActivity's screen pieces: the remote screen and the effect keyed on the screen mode. */
public final class GamepadScreens {
    /** Runs block in the composition's coroutine scope, again whenever key changes (LaunchedEffect). */
    public static void launchEffect(SuspendBlock block, UiComposer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer.composer, 0);
    }
}
