package unnamed;

import androidx.compose.ui.text.TextStyle;

/** TextStyle copies under the shrinker name: a sets the font size (sp), the rest defaulted. */
public final class nx0 {
    public static TextStyle a(TextStyle style, float fontSizeSp, Object a, Object b, long c, long d, Object e, int mask) {
        return ComposeJoinKt.textStyleWithSize(style, fontSizeSp);
    }
}
