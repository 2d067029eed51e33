package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restarts drawAnalogStick (kind 0) or drawSelectorBox (kind 1). */
public final class hi implements Function2 {
    public final float size;
    public final Function2 onMove;
    public final int i;
    public final byte kind;

    public hi(float size, Function2 onMove, int i, byte kind) {
        this.size = size;
        this.onMove = onMove;
        this.i = i;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 0) {
            ControlsComposables.drawAnalogStick(size, onMove, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        } else {
            ControlsComposables.drawSelectorBox(size, onMove, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        }
        return Unit.INSTANCE;
    }
}
