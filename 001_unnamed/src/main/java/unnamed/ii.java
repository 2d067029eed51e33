package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restarts drawSettingsPanel. */
public final class ii implements Function2 {
    public final HidGamepadManager manager;
    public final Function0 onClose;
    public final Function0 onMenu;
    public final int i;
    public final byte kind;

    public ii(HidGamepadManager manager, Function0 onClose, Function0 onMenu, int i, byte kind) {
        this.manager = manager;
        this.onClose = onClose;
        this.onMenu = onMenu;
        this.i = i;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ControlsComposables.drawSettingsPanel(manager, onClose, onMenu, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
