package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts drawSettingsPanel. */
public final class SettingsPanelRestart implements Function2 {
    public final HidGamepadManager manager;
    public final Function0 onClose;
    public final Function0 onMenu;
    public final int changed;

    public SettingsPanelRestart(HidGamepadManager manager, Function0 onClose, Function0 onMenu, int changed) {
        this.manager = manager;
        this.onClose = onClose;
        this.onMenu = onMenu;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ControlsComposables.drawSettingsPanel(manager, onClose, onMenu, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
