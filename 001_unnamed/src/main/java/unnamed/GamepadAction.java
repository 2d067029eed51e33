/*
 * Turns each stick callback into manager.applyReport. The ReportEdit gets 0 for kind 0 and 1 for
 * any other kind, plus the unboxed x and y, and the second argument is always true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A stick's move callback (x, y in -1..1): kind 0 the left stick (stick only), kind 1 the right stick (beside the D-pad). */
public final class GamepadAction implements Function2 {
    public final HidGamepadManager manager;
    public final byte kind;

    public GamepadAction(HidGamepadManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object x, Object y) {
        manager.applyReport(new ReportEdit(kind == 0 ? 0 : 1, (Float) x, (Float) y), true);
        return Unit.INSTANCE;
    }
}
