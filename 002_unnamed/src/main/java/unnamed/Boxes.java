/*
 * Calls foundation's Box with no content and fetches Box's measure policy, unwrapping HubComposer
 * for the runtime.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box without content and Box's measure policy under the hub's holder name. */
public final class Boxes {
    public static void box(Modifier modifier, HubComposer composer, int changed) {
        // changed is passed through to the runtime unchanged.
        BoxKt.Box(modifier, composer.composer, changed);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // For common arguments, the library may return a shared cached policy instead of a new
        // one.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy policy(Alignment alignment, boolean propagateMinConstraints) {
        // An alias of measurePolicy that takes the same arguments.
        return measurePolicy(alignment, propagateMinConstraints);
    }
}
