/*
 * Hands a value animation to Compose's animateValueAsState, passing on the runtime composer
 * wrapped in HubComposer.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.State;

/** animateValueAsState under the hub's holder name (no finished listener). */
public final class Animations {
    public static State animateAsState(Object targetValue, TwoWayConverter converter, AnimationSpec spec, Object visibilityThreshold, String label,
            HubComposer composer, int changed, int defaults) {
        // No finished listener is passed, and the runtime always receives 0 for both flag
        // arguments instead of changed or defaults.
        return AnimateAsStateKt.animateValueAsState(targetValue, converter, spec, visibilityThreshold, label, null, composer.composer, 0, 0);
    }
}
