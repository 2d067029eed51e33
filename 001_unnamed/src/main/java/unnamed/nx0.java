package unnamed;

import androidx.compose.ui.text.TextStyle;

/** TextStyle copies under the shrinker name: a sets the font size (sp), the rest defaulted; e merges Text's arguments. */
public final class nx0 {
    public static TextStyle a(TextStyle style, float fontSizeSp, Object a, Object b, long c, long d, Object e, int mask) {
        return ComposeJoinKt.textStyleWithSize(style, fontSizeSp);
    }

    /** TextStyle.merge of material3 Text's arguments (color, fontSize, letterSpacing, textAlign, lineHeight); the mask keeps the rest. */
    public static TextStyle e(TextStyle style, long color, long fontSize, long letterSpacing, int textAlign, long lineHeight, int mask) {
        return ComposeJoinKt.textStyleMerge(style, color, fontSize, letterSpacing, textAlign, lineHeight);
    }
}
