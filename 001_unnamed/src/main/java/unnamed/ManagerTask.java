/*
 * One Runnable class stands for four kinds of delayed work on the manager. The kind byte picks
 * which branch run takes, and each branch reads or writes the manager's fields directly.
 */
package unnamed;

import kotlin.Unit;

/**
 * HidGamepadManager's posted tasks. Kind 0 releases the mouse button after a click, kind 1
 * (followUpTask) runs update() again, kind 2 sends the gamepad report held back by the 10 ms
 * throttle, kind 3 (15 s after a connect) drops the connecting target when no host connected.
 */
public final class ManagerTask implements Runnable {
    public final HidGamepadManager manager;
    public final byte kind;

    public ManagerTask(HidGamepadManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HidGamepadManager manager = this.manager;
        switch (this.kind) {
            case 0:
                // Clears the pressed flag first, then sends a mouse report with no buttons and no
                // movement, which ends the click.
                manager.mouseButtonDown = false;
                manager.sendMouseReport(0, 0, 0);
                return;
            case 1:
                manager.update();
                return;
            case 2:
                // Clears the pending flag before calling applyReport, passing a state update that
                // changes nothing, so the held-back report goes out with the state as it now is.
                manager.reportPending = false;
                manager.applyReport(state -> Unit.INSTANCE, true);
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here. Host state is cleared only if no host
                // device has been set by the time the task runs.
                if (manager.hostDevice == null) {
                    manager.clearHostState();
                }
        }
    }
}
