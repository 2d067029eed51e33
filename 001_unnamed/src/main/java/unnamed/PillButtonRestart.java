/*
 * Stores drawPillButton's arguments so the Compose runtime can call it again when its scope
 * recomposes. invoke takes the composer from the first argument, ignores the second, and runs the
 * composable again with the saved label, side, effect and change flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts drawPillButton. */
public final class PillButtonRestart implements Function2 {
    public final String label;
    public final boolean left;
    public final Function1 effect;
    public final int changed;

    public PillButtonRestart(String label, boolean left, Function1 effect, int changed) {
        this.label = label;
        this.left = left;
        this.effect = effect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Or-ing in 1 sets bit 0 of the changed mask before updateChangedFlags adjusts it, which
        // makes the restarted call redraw instead of skipping.
        ControlsComposables.drawPillButton(label, left, effect, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
