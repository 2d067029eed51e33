/*
 * Compose invokes this with the composer when the scope recomposes, and drawKeyButton runs again
 * with the captured arguments.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts drawKeyButton. */
public final class KeyButtonRestart implements Function2 {
    public final String label;
    public final uu key;
    public final Function2 binaryOp;
    public final int changed;

    public KeyButtonRestart(String label, uu key, Function2 binaryOp, int changed) {
        this.label = label;
        this.key = key;
        this.binaryOp = binaryOp;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0, set by | 1, forces the body to run instead of skipping; updateChangedFlags
        // adjusts the other bits for a restart.
        ControlsComposables.drawKeyButton(label, key, binaryOp, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
