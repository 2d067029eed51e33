/*
 * Java-callable wrappers over Compose foundation calls. Dp values arrive as plain floats and go
 * through ComposeParts. Composables take the UiComposer and pass on its runtime Composer.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Padding, scroll, spacing, constraint-box and canvas helpers of the remote and controller screens. */
public final class CommonUi {
    public static Modifier padding(Modifier modifier, float all) {
        return ComposePartsKt.padding(modifier, all);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        // A null flingBehavior keeps the default fling, and the final false keeps normal,
        // non-reversed scrolling.
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    public static ScrollState rememberScroll(UiComposer composer) {
        // The trailing 0 and 1 are the changed flags and default mask for the call; the scroll
        // position starts at 0.
        return ScrollKt.rememberScrollState(0, composer.composer, 0, 1);
    }

    /** Arrangement.spacedBy(space.dp). */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return ComposePartsKt.spacedBy(space);
    }

    /** BoxWithConstraints(modifier, alignment) { content }. */
    public static void boxWithConstraints(Modifier modifier, Alignment alignment, Function3 content, UiComposer composer, int changed, int mask) {
        // false stops the box from passing its minimum constraints down to the content.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, false, content, composer.composer, changed, mask);
    }

    /** Canvas whose onDraw gets the DrawScope as a CanvasScope. */
    public static void canvas(Modifier modifier, Function1 onDraw, UiComposer composer, int changed) {
        // Only bits 1 to 3 of changed, the modifier's slot, reach Canvas, because the lambda built
        // here is a new object on every call. Each draw wraps the DrawScope in a new CanvasScope.
        CanvasKt.Canvas(modifier, (Function1<DrawScope, Unit>) scope -> {
            onDraw.invoke(new CanvasScope(scope));
            return Unit.INSTANCE;
        }, composer.composer, changed & 0xe);
    }
}
