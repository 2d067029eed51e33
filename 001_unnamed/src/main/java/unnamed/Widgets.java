/*
 * Forwards a button request from the remote screen to material3's compiled Button, unwrapping the
 * UiComposer to its Compose composer and passing changed and defaults through untouched.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 Button as the remote screen calls it: the content gets a UiComposer; defaults passes the $default bits through. */
public final class Widgets {
    public static void simpleButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
            Function3 content, UiComposer composer, int changed, int defaults) {
        // Border, content padding and interaction source go in as null, and the caller's defaults
        // bits decide whether the library replaces them with its own values.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer.composer, changed, defaults);
    }

    public static void shapedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
            BorderStroke border, PaddingValues padding, Function3 content, UiComposer composer, int changed, int defaults) {
        // Same call with the caller's border and padding; only the interaction source stays null.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, padding, null, content, composer.composer, changed, defaults);
    }
}
