/*
 * Forwards one popup call to Compose's Popup, so callers can pass the project's own composer and
 * content types instead of the raw ones.
 */
package unnamed;

import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import kotlin.jvm.functions.Function0;

/** compose ui's Popup under the letters its restart lambda (DelegatingLambda) calls; the content is the MemoState's, called with the HubComposer. */
final class i7 {
    static void a(PopupPositionProvider positionProvider, Function0 onDismissRequest, PopupProperties properties, MemoState content,
            HubComposer composer, int changed, int defaults) {
        // The content goes through ColorConstants2.composable and the raw composer is read from
        // composer.composer; changed and defaults are passed on unchanged, so Compose's changed
        // and default-argument bitmasks keep their meaning.
        AndroidPopup_androidKt.Popup(positionProvider, onDismissRequest, properties, ColorConstants2.composable(content), composer.composer, changed, defaults);
    }
}
