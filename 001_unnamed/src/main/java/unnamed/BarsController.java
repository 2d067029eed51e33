/*
 * Builds one WindowInsetsControllerCompat from the window and the ImeControl's view, then hides
 * the system bars and sets their swipe behaviour through it. A static helper forwards
 * rememberSaveable with the runtime composer unwrapped.
 */
package unnamed;

import android.view.Window;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.functions.Function0;

/** Shows and hides the system bars through the real WindowInsetsControllerCompat. */
public abstract class BarsController {
    public final WindowInsetsControllerCompat controller;

    protected BarsController(Window window, ImeControl imeControl) {
        controller = new WindowInsetsControllerCompat(window, imeControl.view);
    }

    public final void hideBars() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Hidden bars come back for a while when swiped in from an edge. */
    public final void showBarsBySwipe() {
        // Only sets how hidden bars come back; it neither shows nor hides them, so hideBars is
        // still needed.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** A value remembered across recompositions and saved with the activity's state (rememberSaveable). */
    public static Object rememberSaveable(Object[] inputs, Function0 init, UiComposer composer, int changed) {
        // The saved value is reset when any of inputs changes; init runs only when there is
        // nothing to restore.
        return RememberSaveableKt.rememberSaveable(inputs, init, composer.composer, changed);
    }
}
