/*
 * Lets Java callers reach Compose modifiers and the My Games composables. Each wrapper either
 * unwraps HubComposer.composer or turns its mask into zeroed sides, then forwards the call. The
 * file also carries a hex-digit parser and the size formatter.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function1;

/** Modifier helpers under the hub's holder name: padding (a set bit of mask leaves that side 0) and materialize. */
public abstract class AppUtils {
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        // Bit 1 zeroes horizontal and bit 2 zeroes vertical: padding(m, 8f, 4f, 2) gives
        // horizontal 8 and vertical 0.
        return ComposePartsKt.padding(modifier, (mask & 1) != 0 ? 0.0f : horizontal, (mask & 2) != 0 ? 0.0f : vertical);
    }

    public static Modifier materialize(HubComposer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }

    /** Modifier.drawBehind. */
    public static Modifier applyVzModifier(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    /** okio's decodeHexDigit: the value of one hex digit. */
    public static int hexValue(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        // Letters start at 10 in either case, so 'b' gives 11 and 'F' gives 15; any other
        // character, such as 'g', throws.
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /** A size as My Games shows it: "3,00 ГБ", "4 МБ", at least "1 КБ" (CoreUtils.formatSize). */
    public static String formatByteSize(long bytes) {
        return CoreUtils.formatSize(bytes);
    }

    /** Padding on each side; a set bit of mask (1 start, 2 top, 4 end, 8 bottom) leaves that side 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        // With mask 5 (bits 1 and 4), start and end become 0 while top and bottom keep their
        // values.
        return MyGamesPartsKt.paddingSides(modifier, (mask & 1) != 0 ? 0.0f : start, (mask & 2) != 0 ? 0.0f : top, (mask & 4) != 0 ? 0.0f : end,
                (mask & 8) != 0 ? 0.0f : bottom);
    }

    /** My Games' file, folder or game row (MyGamesPartsKt.gameItem). */
    public static void showGameItem(String title, String subtitle, int icon, long tint, String badge, boolean highlighted, Modifier modifier,
            kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onClick, HubComposer composer, int changed, int defaults) {
        // changed and defaults are not forwarded; gameItem always gets 0 as its flags.
        MyGamesPartsKt.gameItem(title, subtitle, icon, tint, badge, highlighted, modifier, onLongClick, onClick, composer.composer, 0);
    }

    /** My Games' catalogue card (MyGamesPartsKt.downloadCard): OK and held OK. */
    public static void renderDownloadCard(String title, String status, int icon, long tint, String label, boolean highlighted, Modifier modifier,
            kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, HubComposer composer, int changed, int defaults) {
        // Unlike showGameItem, the click handler comes before the long-click handler here,
        // matching downloadCard's order.
        MyGamesPartsKt.downloadCard(title, status, icon, tint, label, highlighted, modifier, onClick, onLongClick, composer.composer, 0);
    }

    /** A library screen: title over content (a composable lambda of the hub's), Back going to onBack. */
    public static void showLibraryScreen(String title, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function2 content, HubComposer composer, int changed) {
        // The content lambda is wrapped by ColorConstants2.composable before libraryScreen
        // receives it.
        MyGamesPartsKt.libraryScreen(title, onBack, ColorConstants2.composable(content), composer.composer, 0);
    }

    /** materialize as ComposeBlockLambda names it. */
    public static ComposeModifier withRestartGroup(HubComposer composer, Modifier modifier) {
        // Forwards to ModifierUtils.N, which returns the hub's ComposeModifier rather than a plain
        // Modifier.
        return ModifierUtils.N(composer, modifier);
    }
}
