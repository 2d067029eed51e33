/*
 * Case-aware equality and prefix tests forwarded to Kotlin's StringsKt; K and textEquals make the
 * same call.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt equals / startsWith under the names ComposeUtilsKt and CoreUtils call them by. */
public final class StringUtils {
    private StringUtils() {}

    public static boolean K(String text, String other, boolean ignoreCase) { return StringsKt.equals(text, other, ignoreCase); }

    /**
     * With ignoreCase true, "rom.zip" starts with "ROM"; with ignoreCase false it does not.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }

    public static boolean textEquals(String text, String other, boolean ignoreCase) { return StringsKt.equals(text, other, ignoreCase); }
}
