/*
 * Wraps Java-written composable content so the Compose runtime can call it. scoped converts the
 * runtime's raw composer and scope into the wrapper types the Java code expects, and
 * composableLambda and cancelContent register that wrapped content as composable lambdas. The
 * modifier helpers forward to ComposePartsKt.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable-lambda and modifier helpers of the remote screen. */
public final class Toolkit {
    public static final Modifier fillWidth = gk.l;

    /** A text-only button content ("Отмена") that reads nothing, built once. */
    public static final ComposableLambda cancelContent = ComposableLambdaKt.composableLambdaInstance(-1109513432, false,
            scoped((scope, composer, changed) -> {
                // defaults 262142 (0x3FFFE) sets every default bit except bit 0. The modifier,
                // color, alignment and line limit fall back, and the style is passed as null.
                TextComposables.text("Отмена", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (UiComposer) composer, 6, 0, 262142);
                return Unit.INSTANCE;
            }));

    /**
     * rememberComposableLambda of the real runtime for a content taking (scope, UiComposer, changed):
     * the real composer reaching the lambda is handed on as its UiComposer, a BoxWithConstraints scope
     * as a ConstraintsScope.
     */
    public static ComposableLambda composableLambda(int key, Function3 content, UiComposer composer) {
        // rememberComposableLambda keeps one lambda instance for this key across recompositions.
        // Each call site therefore needs its own key, or two contents would share one remembered
        // instance.
        return ComposableLambdaKt.rememberComposableLambda(key, true, scoped(content), composer.composer, 54);
    }

    static Function3 scoped(Function3 content) {
        return (Function3<Object, Composer, Integer, Unit>) (scope, c, changed) -> {
            // Only BoxWithConstraints scopes are wrapped, together with the density read from the
            // composition, so the content can convert constraints; any other scope passes through
            // as it is.
            Object s = scope instanceof BoxWithConstraintsScope ? new ConstraintsScope((BoxWithConstraintsScope) scope,
                    (Density) c.consume(CompositionLocalsKt.getLocalDensity())) : scope;
            // UiComposer.of reuses the wrapper when the same runtime composer comes back and syncs
            // it before the content reads its fields.
            content.invoke(s, UiComposer.of(c), changed);
            return Unit.INSTANCE;
        };
    }

    public static Modifier size(Modifier modifier, float size) {
        return ComposePartsKt.size(modifier, size);
    }

    public static Modifier height(Modifier modifier, float height) {
        return ComposePartsKt.height(modifier, height);
    }

    public static Modifier requiredHeight(Modifier modifier, float height) {
        return ComposePartsKt.requiredHeight(modifier, height);
    }
}
