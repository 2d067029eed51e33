/*
 * Function reference that takes an sx0 and applies its float array through the node's current uo0
 * value. That value is skipped when node.v holds null or when its A() returns false. Each call
 * returns x32.a.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LocalToScreenAdapter extends t90 implements Function1 {
    public final et0 node;

    public LocalToScreenAdapter(et0 node) {
        super(1, AppUtils.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = node;
    }

    @Override
    public final Object invoke(Object p1) {
        float[] matrix = ((sx0) p1).a;
        uo0 value = (uo0) node.v.getValue();
        if (value != null) {
            if (!value.A()) {
                value = null;
            }
            if (value != null) {
                value.B(matrix);
            }
        }
        return x32.a;
    }
}
