/*
 * Builds Row's measure policy from the hub composer's Composer and wraps it in RowPolicy or
 * ImageAsset, depending on which overload of a the caller's static type selects.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row's measure policy (rowMeasurePolicy) under the hub's holder name. */
public final class ImageAssetLoader {
    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, HubComposer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }

    /** Row's measure policy of an arrangement (the real one, or the hub's SpacedArrangement). */
    public static RowPolicy a(Object arrangement, Alignment.Vertical alignment, HubComposer composer, int changed) {
        // A SpacedArrangement is unwrapped to the horizontal arrangement it holds; any other
        // object is cast straight, so one that is not horizontal throws ClassCastException.
        Arrangement.Horizontal horizontal = arrangement instanceof SpacedArrangement ? ((SpacedArrangement) arrangement).arrangement : (Arrangement.Horizontal) arrangement;
        return new RowPolicy(rowPolicy(horizontal, alignment, composer, changed));
    }

    /** Row's measure policy as ComposeBlockLambda's install card declares it. */
    public static ImageAsset a(NoOpRenderObject arrangement, Alignment.Vertical alignment, HubComposer composer, int changed) {
        // NoOpRenderObject goes to rowPolicy uncast, which compiles only because it is an
        // Arrangement.Horizontal itself.
        return new ImageAsset(rowPolicy(arrangement, alignment, composer, changed));
    }
}
