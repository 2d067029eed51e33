package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts drawPillButton. */
public final class PillButtonRestart implements Function2 {
    public final String str;
    public final boolean z;
    public final Function1 effect;
    public final int changed;

    public PillButtonRestart(String str, boolean z, Function1 effect, int changed) {
        this.str = str;
        this.z = z;
        this.effect = effect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ControlsComposables.drawPillButton(str, z, effect, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
