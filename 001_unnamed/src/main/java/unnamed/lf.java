package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restarts drawLabel. */
public final class lf implements Function2 {
    public final byte kind;
    public final int i;
    public final String str;
    public final Function0 onClick;

    public lf(byte kind, int i, String str, Function0 onClick) {
        this.kind = kind;
        this.i = i;
        this.str = str;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ControlsComposables.drawLabel(str, onClick, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
