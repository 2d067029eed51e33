/*
 * Holds drawButtonLayout's arguments so the Compose runtime can call it again on recomposition.
 * Invoke ignores its second argument and passes the saved changed flags with bit 0 set, which
 * forces the body to run rather than skip.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts drawButtonLayout. */
public final class ButtonLayoutRestart implements Function2 {
    public final float side;
    public final DeviceType type;
    public final Function2 binaryOp;
    public final int changed;

    public ButtonLayoutRestart(float side, DeviceType type, Function2 binaryOp, int changed) {
        this.side = side;
        this.type = type;
        this.binaryOp = binaryOp;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ControlsComposables.drawButtonLayout(side, type, binaryOp, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
