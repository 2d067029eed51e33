/*
 * Lets Java composition code call HomeContent: it unwraps UiComposer's raw composer and passes the
 * caller's changed flags on untouched.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** MainActivity's home screen (HomeContent) called from the Java Content. */
public final class HomeScreen {
    public static void show(HidGamepadManager manager, Function0 launchApp, Function0 openSettings, UiComposer composer, int changed) {
        HomeContentKt.HomeContent(manager, launchApp, openSettings, composer.composer, changed);
    }
}
