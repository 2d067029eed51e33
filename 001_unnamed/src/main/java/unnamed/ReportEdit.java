package unnamed;

import kotlin.Unit;

/** A change of the gamepad report (report 1) made under the manager's report lock: a button, a D-pad direction, a stick or a trigger. */
public final class ReportEdit implements Effect {
    public final uu key;
    public final boolean pressed;
    public final int stick;
    public final float x;
    public final float y;

    /** A key: buttons by their number, D-pad keys by direction, L2/R2 also move their trigger. */
    public ReportEdit(uu key, boolean pressed) {
        this.key = key;
        this.pressed = pressed;
        this.stick = -1;
        this.x = 0.0f;
        this.y = 0.0f;
    }

    /** A stick (0 left, 1 right) at x, y in -1..1. */
    public ReportEdit(int stick, float x, float y) {
        this.key = null;
        this.pressed = false;
        this.stick = stick;
        this.x = x;
        this.y = y;
    }

    public Object apply(Object obj) {
        ReportState state = (ReportState) obj;
        if (key == null) {
            int ax = Math.round(Math.max(-1.0f, Math.min(1.0f, x)) * 32767.0f);
            int ay = Math.round(Math.max(-1.0f, Math.min(1.0f, y)) * 32767.0f);
            if (stick == 0) {
                state.leftX = ax;
                state.leftY = ay;
            } else {
                state.rightX = ax;
                state.rightY = ay;
            }
        } else if (key.button == 0) {
            state.setDpad(key.ordinal() - uu.DPAD_UP.ordinal(), pressed);
        } else {
            HidGamepadManager.setButton(state, key.button, pressed);
            if (key == uu.L2) {
                state.leftTrigger = pressed ? 32767 : -32767;
            } else if (key == uu.R2) {
                state.rightTrigger = pressed ? 32767 : -32767;
            }
        }
        return Unit.INSTANCE;
    }

    /** apply under the name of a Function1 (Effect is a one-argument function). */
    public Object invoke(Object state) {
        return apply(state);
    }
}
