/*
 * Adapts the manager's Handler to java.util.concurrent.Executor, so callbacks given this executor
 * run on the handler's thread in the order they were posted.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs the HID callbacks on the main thread, through the manager's handler. */
public final class MainExecutor implements Executor {
    public final HidGamepadManager manager;

    public MainExecutor(HidGamepadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute(Runnable command) {
        this.manager.handler.post(command);
    }
}
