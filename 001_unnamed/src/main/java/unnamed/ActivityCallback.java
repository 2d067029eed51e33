/*
 * Pairs a MainActivity with a kind byte; invoking it finishes that activity, so code holding only
 * the callback can close the screen.
 */
package unnamed;

import com.welrobex.gpad.MainActivity;

/**
 * MainActivity's callbacks by case. Case 5 is what GamepadService's stop action tells the
 * activity: the gamepad was stopped from the notification, so the activity closes.
 */
public final class ActivityCallback {
    public final byte kind;
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void invoke() {
        activity.finish();
    }
}
