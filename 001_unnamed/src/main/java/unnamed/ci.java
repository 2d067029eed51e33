package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restarts drawConnectionStatus. */
public final class ci implements Function2 {
    public final boolean z;
    public final String str;
    public final int i;

    public ci(boolean z, String str, int i) {
        this.z = z;
        this.str = str;
        this.i = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ControlsComposables.drawConnectionStatus(z, str, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
