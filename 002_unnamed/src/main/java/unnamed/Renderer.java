/*
 * Static wrappers that forward to foundation's Image, to the hub bitmap image and to
 * rememberSaveable, each unwrapping its composer holder to the Compose composer inside. draw
 * passes its bitmasks straight through, while the other wrappers fill in defaults themselves and
 * pass zero masks.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Compose's image and state composables under the hub's holder name (Renderer). */
public interface Renderer {
    /** foundation's Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    static void draw(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, UiComposer composer, int changed, int defaults) {
        // changed and defaults go through untouched, so callers must lay them out for Image's own
        // parameter order.
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer.composer, changed, defaults);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); null, or a set bit of defaults for alpha, keeps a default. */
    static void painterImage(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, MatrixFilter colorFilter, HubComposer composer, int changed, int defaults) {
        // The defaults filled in are Center and Fit. For example, defaults 32 with alpha 0.4f
        // still draws at 1.0f. Because every value is now explicit, both masks go to Image as 0.
        ImageKt.Image(painter, contentDescription, modifier, alignment != null ? alignment : Alignment.Companion.getCenter(),
                contentScale != null ? contentScale : ContentScale.Companion.getFit(), (defaults & 32) != 0 ? 1.0f : alpha,
                colorFilter != null ? colorFilter.colorFilter : null, composer.composer, 0, 0);
    }

    /**
     * Works the same as the MatrixFilter overload; only the wrapper that is unwrapped to its
     * colorFilter field differs.
     */
    static void painterImage(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, TintFilter colorFilter, HubComposer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment != null ? alignment : Alignment.Companion.getCenter(),
                contentScale != null ? contentScale : ContentScale.Companion.getFit(), (defaults & 32) != 0 ? 1.0f : alpha,
                colorFilter != null ? colorFilter.colorFilter : null, composer.composer, 0, 0);
    }

    /** Image of a loaded app icon. */
    static void bitmapImage(AppIcon icon, String contentDescription, Modifier modifier, HubComposer composer, int changed) {
        // The icon's bitmap is passed on, and the changed mask is replaced by 0.
        HubPartsKt.hubBitmapImage(icon.bitmap, contentDescription, modifier, composer.composer, 0);
    }

    /** rememberSaveable of a MutableState made by init. */
    static MutableState rememberSaveable(Object[] inputs, Function0 init, HubComposer composer, int changed) {
        // inputs act as keys: when any of them changes, the saved state is dropped and init runs
        // again. The cast assumes that init builds a MutableState.
        return (MutableState) RememberSaveableKt.rememberSaveable(inputs, init, composer.composer, 0);
    }
}
