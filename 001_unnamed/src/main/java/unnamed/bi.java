/*
 * Turns a shoulder pill's press-state change into a HidGamepadManager report edit for the key its
 * kind selects, firing the feedback callback on presses only.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A shoulder pill's press callback: kind 0 R2, 1 L2, 2 L1, 3 R1. */
public final class bi implements Function1 {
    public final Function0 feedback;
    public final HidGamepadManager manager;
    public final byte kind;

    public bi(Function0 feedback, HidGamepadManager manager, byte kind) {
        this.feedback = feedback;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pressed) {
        // Any kind other than 0, 1 or 2 falls through to R1.
        uu key = kind == 0 ? uu.R2 : kind == 1 ? uu.L2 : kind == 2 ? uu.L1 : uu.R1;
        if ((Boolean) pressed) {
            feedback.invoke();
        }
        manager.applyReport(new ReportEdit(key, (Boolean) pressed), true);
        return Unit.INSTANCE;
    }
}
