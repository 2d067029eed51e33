/*
 * Supplies MainActivity's composable content. An instance built with the one-argument constructor
 * has no activity, so it composes nothing.
 */
package unnamed;

import com.welrobex.gpad.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's content: its Content composable, with the ViewModel taken from the composition;
 * variant 2 (the hub's ComposeUtilsKt.stateHolder) is the empty content.
 */
public final class ContentLambda implements Function2<Object, Object, Unit> {
    public final MainActivity activity;
    public final byte variant;

    public ContentLambda(MainActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    public ContentLambda(byte variant) {
        this(null, variant);
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        if (activity == null) {
            return Unit.INSTANCE;
        }
        UiComposer c = (UiComposer) composer;
        // The low two bits equal to 2 mean nothing changed for this call, and only then, if the
        // composer may also skip, is the group skipped. In every other case Content runs with a
        // null first argument and zero changed flags.
        if ((((Integer) changed) & 3) == 2 && c.isSkipping()) {
            c.skipToGroupEnd();
        } else {
            activity.Content(null, c, 0);
        }
        return Unit.INSTANCE;
    }
}
