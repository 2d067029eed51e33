package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restarts drawPillButton. */
public final class e90 implements Function2 {
    public final String str;
    public final boolean z;
    public final Function1 effect;
    public final int i;
    public final byte kind;

    public e90(String str, boolean z, Function1 effect, int i, byte kind) {
        this.str = str;
        this.z = z;
        this.effect = effect;
        this.i = i;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ControlsComposables.drawPillButton(str, z, effect, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
