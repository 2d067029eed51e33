/*
 * Gathers size and border modifier helpers, shared fill-max modifiers built once at class load,
 * and a wrapper that turns scoped content into a composable lambda through Toolkit.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

/** Size, border and composable-lambda helpers. */
public final class gk {
    /**
     * Fraction 1.0 fills the whole available width; m and n do the same for height and for both
     * axes.
     */
    public static final Modifier l = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
    public static final Modifier m = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);
    public static final Modifier n = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    public static Modifier G(Modifier modifier, float size) {
        return ComposePartsKt.size(modifier, size);
    }

    public static Modifier H(float width, float height) {
        return ComposePartsKt.size(Modifier.Companion, width, height);
    }

    public static Modifier P(float width) {
        return ComposePartsKt.width(Modifier.Companion, width);
    }

    public static Modifier i(Modifier modifier, float width, long color, Shape shape) {
        return ComposePartsKt.border(modifier, width, color, shape);
    }

    /** rememberComposableLambda for a scoped content (scope, UiComposer, changed). */
    public static ComposableLambda y(int key, Function3 content, UiComposer composer) {
        // The key identifies the lambda's group in the composition, so each call site needs its
        // own constant key.
        return Toolkit.composableLambda(key, content, composer);
    }
}
