package unnamed;

import androidx.compose.ui.text.TextStyle;

/** The remote screen's text styles. */
public final class AppTypography {
    public static final TextStyle titleLarge = ComposeJoinKt.textStyle(22.0f, true);
    public static final TextStyle bodyMedium = ComposeJoinKt.textStyle(14.0f, false);
    public static final TextStyle bodySmall = ComposeJoinKt.textStyle(12.0f, false);
    public static final TextStyle labelMedium = ComposeJoinKt.textStyle(12.0f, true);
}
