/*
 * Holds every argument of one Ui.Text call, so a restarted scope repeats the call exactly. This
 * includes the defaults mask that picks which arguments fall back.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts Ui.Text (material3 Text) with its arguments. */
public final class UiTextRestart implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final TextAlignment align;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyle style;
    public final int changed;
    public final int changed1;
    /**
     * Passed back unchanged, so the restart keeps the first call's choice of defaulted arguments.
     */
    public final int defaults;

    public UiTextRestart(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlignment align, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.align = align;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only the first changed word gets bit 1 to force the re-run. changed1, covering the later
        // parameters, goes through updateChangedFlags without it, and defaults is not a changed
        // mask, so it is passed as stored.
        Ui.Text(text, modifier, color, fontSize, letterSpacing, align, lineHeight, overflow, softWrap, maxLines, minLines, style,
                (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
