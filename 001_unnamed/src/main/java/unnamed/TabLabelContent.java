/*
 * Content lambda for one tab of the remote screen; it draws the tab's label and picks the colour
 * from a shared mode flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A remote tab's label: its text, in the highlight colour while its panel is shown. */
public final class TabLabelContent implements Function3 {
    public final boolean touchpad;
    public final String label;
    public final MutableState mode;

    public TabLabelContent(boolean touchpad, String label, MutableState mode) {
        this.touchpad = touchpad;
        this.label = label;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // mode holds whether the touchpad panel is active. A tab built with touchpad equal to that
        // flag counts as selected, so the two tabs light up in turn.
        boolean selected = ((Boolean) mode.getValue()) == touchpad;
        // defaults 131066 (0x1FFFA) sets bits 0x2, 0x400 and 0x4000 but not 0x4 or 0x20000. Color
        // and style are therefore used, while the modifier, alignment and line limit fall back to
        // their defaults.
        TextComposables.text(label, null, selected ? Palette.textOnHighlight : Palette.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0,
                AppTypography.labelMedium, (UiComposer) composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
