/*
 * Turns the long Text-style parameter list the hub's callers pass into one call to
 * HubPartsKt.hubText, which takes only text, modifier, color, overflow, softWrap, maxLines and
 * style. fontSize, fontWeight, letterSpacing, decoration, lineHeight, minLines, onTextLayout and
 * both changed masks are accepted and then dropped. b and Text only forward to text, keeping the
 * names their callers use.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * material3 Text with the arguments the hub passes: text, modifier, color, overflow (2 ellipsis),
 * softWrap, maxLines (0 none) and style; the rest stay at their defaults. Bit 9 of defaults leaves
 * softWrap at its default (true).
 */
public final class TextLabel {
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, HubComposer composer,
            int changed, int changed1, int defaults) {
        // A null modifier becomes Modifier.Companion, the empty modifier, and the underlying
        // composer is taken out of HubComposer. A caller that passes softWrap false with defaults
        // 0x200 still gets true, because the bit check comes first.
        HubPartsKt.hubText(text, modifier != null ? modifier : Modifier.Companion, color, overflow, (defaults & 512) != 0 || softWrap,
                maxLines, style, composer.composer, 0);
    }

    /** text under the item page's letter. */
    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, HubComposer composer,
            int changed, int changed1, int defaults) {
        // Forwards every argument unchanged, so b behaves exactly like text.
        text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /** text under the name the My Games rows call it by. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, HubComposer composer,
            int changed, int changed1, int defaults) {
        // Forwards every argument unchanged, so Text behaves exactly like text.
        text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }
}
