/*
 * Static helpers. g builds a packed Color from an ARGB long through HubPartsKt, and s draws a
 * background colour and shape by delegating to BackgroundModifier. k and j always throw
 * UnsupportedOperationException, with their own names as the message.
 */
package unnamed;

/** Color(argb) under the name the code calls it by. */
public final class au {
    public static long g(long argb) {
        return HubPartsKt.argbColor(argb);
    }

    /** Modifier.background(color, shape) (ComposeBlockLambda kind 5's progress bar). */
    public static ComposeModifier s(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return BackgroundModifier.s(modifier, color, shape);
    }

    /** The composables ComposeBlockLambda kinds 0 and 3 restart; they throw. */
    public static void k(kotlin.jvm.functions.Function0 onClick, ConnectionState state, MemoState content, HubComposer composer, int changed) {
        throw new UnsupportedOperationException("au.k");
    }

    public static void j(ComposeModifier modifier, hz1 state, MemoState content, HubComposer composer, int changed) {
        throw new UnsupportedOperationException("au.j");
    }
}
