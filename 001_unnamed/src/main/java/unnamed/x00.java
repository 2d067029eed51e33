package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** BoxWithConstraints (a) and Canvas (b). */
public final class x00 {
    public static void a(Modifier modifier, Alignment alignment, Function3 content, UiComposer composer, int changed, int mask) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, false, content, composer.composer, changed, mask);
    }

    /** Canvas whose onDraw gets the DrawScope as a CanvasScope. */
    public static void b(Modifier modifier, Function1 onDraw, UiComposer composer, int changed) {
        CanvasKt.Canvas(modifier, (Function1<DrawScope, Unit>) scope -> {
            onDraw.invoke(new CanvasScope(scope));
            return Unit.INSTANCE;
        }, composer.composer, changed & 0xe);
    }
}
