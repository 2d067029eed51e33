/*
 * Restart lambda for the system bar composable. It holds every argument of the original call, and
 * when the runtime re-runs the scope it calls drawSystemBar again with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts drawSystemBar. */
public final class SystemBarRestart implements Function2 {
    public final Function2 binaryOp;
    public final Function0 onExit;
    public final Function0 onMenuAction;
    public final String label;
    public final Function1 effect;
    public final String secondLabel;
    public final Function0 onSecondClick;
    public final int changed;

    public SystemBarRestart(Function2 binaryOp, Function0 onExit, Function0 onMenuAction, String label, Function1 effect, String secondLabel, Function0 onSecondClick, int changed) {
        this.binaryOp = binaryOp;
        this.onExit = onExit;
        this.onMenuAction = onMenuAction;
        this.label = label;
        this.effect = effect;
        this.secondLabel = secondLabel;
        this.onSecondClick = onSecondClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is set on the stored changed flags to force the re-run, and updateChangedFlags
        // adapts the rest for a restarted call. The second invoke argument is not read.
        ControlsComposables.drawSystemBar(binaryOp, onExit, onMenuAction, label, effect, secondLabel, onSecondClick, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
