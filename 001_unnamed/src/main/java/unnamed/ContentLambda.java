package unnamed;

import com.welrobex.gpad.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** MainActivity's content: its Content composable, with the ViewModel taken from the composition. */
public final class ContentLambda implements Function2<Object, Object, Unit> {
    public final MainActivity activity;
    public final byte variant;

    public ContentLambda(MainActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        if ((((Integer) changed) & 3) == 2 && c.isSkipping()) {
            c.skipToGroupEnd();
        } else {
            activity.Content(null, c, 0);
        }
        return Unit.INSTANCE;
    }
}
