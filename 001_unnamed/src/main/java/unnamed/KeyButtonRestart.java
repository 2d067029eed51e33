package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts drawKeyButton. */
public final class KeyButtonRestart implements Function2 {
    public final String str;
    public final uu key;
    public final Function2 binaryOp;
    public final int changed;

    public KeyButtonRestart(String str, uu key, Function2 binaryOp, int changed) {
        this.str = str;
        this.key = key;
        this.binaryOp = binaryOp;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ControlsComposables.drawKeyButton(str, key, binaryOp, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
