/*
 * Forwards each controller key event to HidGamepadManager as a report edit, running the feedback
 * callback first, but only on presses.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The controller's key callback (key, pressed): a tick on press, then the key into report 1 (throttled). */
public final class ControllerKeyCallback implements Function2 {
    public final Function0 feedback;
    public final HidGamepadManager manager;

    public ControllerKeyCallback(Function0 feedback, HidGamepadManager manager) {
        this.feedback = feedback;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object key, Object pressed) {
        // Releases skip the feedback but still reach the manager, so the release is reported too.
        if ((Boolean) pressed) {
            feedback.invoke();
        }
        manager.applyReport(new ReportEdit((uu) key, (Boolean) pressed), true);
        return Unit.INSTANCE;
    }
}
