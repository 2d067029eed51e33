package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restarts drawButtonLayout. */
public final class ji implements Function2 {
    public final float f;
    public final DeviceType type;
    public final Function2 binaryOp;
    public final int i;

    public ji(float f, DeviceType type, Function2 binaryOp, int i) {
        this.f = f;
        this.type = type;
        this.binaryOp = binaryOp;
        this.i = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ControlsComposables.drawButtonLayout(f, type, binaryOp, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
