package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** material3 Text under the shrinker name (the same call as TextComposables.text). */
public final class xw0 {
    public static void b(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlignment align, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, UiComposer composer, int changed, int changed1, int defaults) {
        TextComposables.text(text, modifier, color, fontSize, letterSpacing, align, lineHeight, overflow, softWrap, maxLines, minLines, style,
                composer, changed, changed1, defaults);
    }
}
