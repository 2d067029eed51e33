/*
 * Wraps background, composed-modifier, offset and side-effect calls so screen code can pass a
 * UiComposer instead of the raw Compose composer.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Background, materialize, offset and effect helpers. */
public final class o41 {
    public static Modifier w(Modifier modifier, Brush brush, Shape shape, int mask) {
        // Mask bit 2 marks the shape as defaulted and swaps in RectangleShape; alpha is fixed at
        // 1.
        return BackgroundKt.background(modifier, brush, (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape, 1.0f);
    }

    public static Modifier x(Modifier modifier, long color, Shape shape) {
        return ComposePartsKt.background(modifier, color, shape);
    }

    public static Modifier V(UiComposer composer, Modifier modifier) {
        // Composed modifiers must be materialized against the current composer before the result
        // is set on a node.
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }

    public static Modifier Z(float x, float y) {
        return ComposePartsKt.offset(Modifier.Companion, x, y);
    }

    public static void b(Object key, Function1 effect, UiComposer composer) {
        // The effect reruns, disposing the previous one, whenever key changes between
        // compositions.
        EffectsKt.DisposableEffect(key, effect, composer.composer, 0);
    }

    public static void h(Function2 block, UiComposer composer, Object key) {
        // Changing key cancels the running block and launches it again.
        EffectsKt.LaunchedEffect(key, block, composer.composer, 0);
    }
}
