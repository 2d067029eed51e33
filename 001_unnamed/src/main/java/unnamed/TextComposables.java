/*
 * Maps the Java screens' long Text argument list onto a shorter ComposePartsKt.text call, choosing
 * a default for each argument whose bit is set in defaults.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** material3 Text with the arguments the Java screens pass; defaults (bit per argument) drop the defaulted ones. */
public final class TextComposables {
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlignment align, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, UiComposer composer, int changed, int changed1, int defaults) {
        // Only modifier, color, alignment, maxLines and style reach the call, selected by bits
        // 0x2, 0x4, 0x400, 0x4000 and 0x20000. A null modifier or align also falls back. For
        // example, with defaults 0x4000, maxLines becomes Integer.MAX_VALUE whatever was passed.
        ComposePartsKt.text(text, (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & 4) != 0 ? ComposePartsKt.colorUnspecified() : color,
                (defaults & 0x400) != 0 || align == null ? 0 : align.a,
                (defaults & 0x4000) != 0 ? Integer.MAX_VALUE : maxLines,
                (defaults & 0x20000) != 0 ? null : style, composer.composer, 0);
    }
}
