/*
 * Static forwarders for materializing, padding, alpha, drawing and graphics layers; in the padding
 * helpers mask bits 1, 2, 4 and 8 stand for start, top, end and bottom.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.jvm.functions.Function1;

/** Modifier helpers under the hub's holder name; a set bit of mask leaves that side at its default 0. */
public final class Modifiers {
    public static Modifier materialize(HubComposer composer, Modifier modifier) {
        // composer.composer unwraps the hub composer to the runtime Composer that materializing
        // needs.
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        // Example: padding(m, 8, 4, 8, 4, 10) masks top (2) and bottom (8), giving 8, 0, 8, 0.
        return ComposePartsKt.padding(modifier, (mask & 1) != 0 ? 0.0f : start, (mask & 2) != 0 ? 0.0f : top,
                (mask & 4) != 0 ? 0.0f : end, (mask & 8) != 0 ? 0.0f : bottom);
    }

    /** PaddingValues(start, top, end, bottom) with the sides in mask left 0, from the last ones given. */
    public static Insets paddingValues(float end, float bottom, int mask) {
        // start and top are always 0, having no parameters; e.g. paddingValues(16, 12, 4) gives 0,
        // 0, 0, 12.
        return new Insets(0.0f, 0.0f, (mask & 4) != 0 ? 0.0f : end, (mask & 8) != 0 ? 0.0f : bottom);
    }

    public static Modifier alpha(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    public static Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }
}
