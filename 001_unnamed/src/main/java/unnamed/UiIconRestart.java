/*
 * Restart lambda that re-runs Ui.Icon with the style and content captured from the first call, so
 * the runtime can recompose that scope alone.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts Ui.Icon (material3 ProvideTextStyle) with its arguments. */
public final class UiIconRestart implements Function2 {
    public final TextStyle style;
    public final Function2 content;
    public final int changed;

    public UiIconRestart(TextStyle style, Function2 content, int changed) {
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 set on changed forces the re-run, and updateChangedFlags adapts the remaining bits
        // for a restart.
        Ui.Icon(style, content, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
