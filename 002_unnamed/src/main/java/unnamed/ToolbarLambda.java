/*
 * Item content for a lazy list that draws the toolbar from four actions and a one-argument
 * callback. It skips drawing when the composer reports that nothing changed.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ToolbarLambda implements Function3 {
    public final Function0 primary;
    public final Function0 secondary;
    public final Function0 tertiary;
    public final Function0 quaternary;
    public final Function1 state;

    public ToolbarLambda(Function0 primary, Function0 secondary, Function0 tertiary, Function0 quaternary, Function1 function1) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.state = function1;
    }

    @Override
    public final Object invoke(Object $this$item, Object composer, Object dirty) {
        LazyItemScope itemScope = (LazyItemScope) $this$item;
        HubComposer composerImpl = (HubComposer) composer;
        int intValue = ((Integer) dirty).intValue();

        // getClass throws NullPointerException if the item scope is null.
        itemScope.getClass();
        // (intValue & 17) != 16 is false only when bit 16 is set and bit 0 is clear. That is the
        // one case passed to shouldRun as skippable.
        if (composerImpl.shouldRun(intValue & 1, (intValue & 17) != 16)) {
            // 0 is passed as the changed flags, so ToolbarContent works out changes for all its
            // arguments itself.
            UiHelpers.ToolbarContent(this.primary, this.secondary, this.tertiary, this.quaternary, this.state, composerImpl, 0);
        } else {
            composerImpl.skipRest();
        }
        return x32.a;
    }
}
