/*
 * Compose invokes this with the composer when the scope recomposes, redrawing the captured label
 * and onClick through drawLabel. Here changed | 1 sets the force bit so the body runs, and
 * updateChangedFlags adjusts the rest.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts drawLabel. */
public final class LabelRestart implements Function2 {
    public final int changed;
    public final String label;
    public final Function0 onClick;

    public LabelRestart(int changed, String label, Function0 onClick) {
        this.changed = changed;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ControlsComposables.drawLabel(label, onClick, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
