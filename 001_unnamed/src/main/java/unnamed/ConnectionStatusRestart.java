/*
 * Holds drawConnectionStatus's arguments so Compose can rerun that call on its own when its scope
 * is invalidated; the changed flags are adjusted before each rerun.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts drawConnectionStatus. */
public final class ConnectionStatusRestart implements Function2 {
    public final boolean connected;
    public final String hostName;
    public final int changed;

    public ConnectionStatusRestart(boolean connected, String hostName, int changed) {
        this.connected = connected;
        this.hostName = hostName;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORing in bit 0 marks the rerun as forced, so drawConnectionStatus does not skip;
        // updateChangedFlags then adjusts the remaining bits for a restart.
        ControlsComposables.drawConnectionStatus(connected, hostName, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
