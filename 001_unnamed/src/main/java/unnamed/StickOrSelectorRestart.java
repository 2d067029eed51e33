/*
 * Recomposition restart lambda that re-runs one of two controller composables with the size and
 * callback from its first call. The runtime passes the composer as the first argument, and the
 * second is not read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts drawAnalogStick (kind 0) or drawSelectorBox (kind 1). */
public final class StickOrSelectorRestart implements Function2 {
    public final float size;
    public final Function2 onMove;
    public final int changed;
    public final byte kind;

    public StickOrSelectorRestart(float size, Function2 onMove, int changed, byte kind) {
        this.size = size;
        this.onMove = onMove;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 0) {
            // changed | 1 forces the restarted call to execute rather than skip. Any kind other
            // than 0 takes the selector branch.
            ControlsComposables.drawAnalogStick(size, onMove, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            ControlsComposables.drawSelectorBox(size, onMove, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
