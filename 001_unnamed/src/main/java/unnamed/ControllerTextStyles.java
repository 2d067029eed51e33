/*
 * Shared text styles built once at class load, with sizes 14, 18 and 12 passed to textStyle; its
 * flag is true for b and c only.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** The controller text styles: b pill label, c face-button label, d chip label. */
public final class ControllerTextStyles {
    public static final TextStyle b = ComposePartsKt.textStyle(14.0f, true);
    public static final TextStyle c = ComposePartsKt.textStyle(18.0f, true);
    public static final TextStyle d = ComposePartsKt.textStyle(12.0f, false);
}
