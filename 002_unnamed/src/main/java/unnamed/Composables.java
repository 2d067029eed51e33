/*
 * Bridges hub-style composable bodies and tiles to the Compose runtime. lambda adapts a body
 * written against HubComposer into the runtime's remembered lambda, so the same key across
 * recompositions reuses one lambda instance. clickableTile unpacks the hub's tile settings (shape,
 * colours, scale, borders, glow) into the plain values that hubTile takes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** rememberComposableLambda and the tiles' Card (TileDefaults) under the hub's holder name. */
public final class Composables {
    /** The body (a Function2, 3 or 4 whose last two arguments are the composer and the changed bits) as a remembered composable lambda. */
    public static ComposableLambda lambda(int key, Object body, HubComposer composer) {
        Object block;
        // Arity is tested widest first. Anything that is neither a Function4 nor a Function3 is
        // cast to Function2 and fails there if it is none of these.
        if (body instanceof Function4) {
            Function4 f = (Function4) body;
            // Only the composer argument is rewrapped; the leading arguments and the changed bits
            // pass through untouched.
            block = (Function4<Object, Object, Composer, Integer, Object>) (a, b, c, changed) -> f.invoke(a, b, HubComposer.of(c), changed);
        } else if (body instanceof Function3) {
            Function3 f = (Function3) body;
            block = (Function3<Object, Composer, Integer, Object>) (a, c, changed) -> f.invoke(a, HubComposer.of(c), changed);
        } else {
            Function2 f = (Function2) body;
            block = (Function2<Composer, Integer, Object>) (c, changed) -> f.invoke(HubComposer.of(c), changed);
        }
        // The body is tracked and keyed by key, so recomposition at the same key gets the same
        // remembered lambda with its body updated.
        return new ComposableLambda(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.composer, 0));
    }

    /**
     * The TV Card of the tiles: onClick on OK / Enter or a touch, growing to scale with its focused
     * border, colour and glow while focused; content is a ColumnScope lambda (a ComposableLambda, or
     * the runtime's own).
     */
    public static void clickableTile(Function0 onClick, Modifier modifier, Object onLongClick, TileShape shape, TileDefaults.Colors colors,
            TileDefaults.Scale scale, TileDefaults.Border border, TileDefaults.Glow glow, Object content, HubComposer composer,
            int changed, int defaults) {
        // Both the normal and the focused border are passed as a border plus a shape, taken from
        // the nested border objects. content is unwrapped from the hub wrapper when needed and
        // must otherwise already be a Function3.
        HubPartsKt.hubTile(onClick, modifier, shape.shape, colors.containerColor, colors.focusedContainerColor, scale.focusedScale,
                border.border.border, border.border.shape, border.focusedBorder.border, border.focusedBorder.shape,
                glow.color, glow.radius,
                (Function3) (content instanceof ComposableLambda ? ((ComposableLambda) content).lambda : content), composer.composer, 0, 0);
    }
}
