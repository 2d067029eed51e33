/*
 * Four shared text styles built once at class load from a size in sp and a bold flag; non-bold
 * styles leave the weight unset so it is inherited.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** The remote screen's text styles. */
public final class AppTypography {
    public static final TextStyle titleLarge = ComposePartsKt.textStyle(22.0f, true);
    public static final TextStyle bodyMedium = ComposePartsKt.textStyle(14.0f, false);
    public static final TextStyle bodySmall = ComposePartsKt.textStyle(12.0f, false);
    public static final TextStyle labelMedium = ComposePartsKt.textStyle(12.0f, true);
}
