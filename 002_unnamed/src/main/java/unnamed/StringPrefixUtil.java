/*
 * Forwards prefix, suffix, equality, replace and int parsing from Java to Kotlin's StringsKt. Each
 * pair of names makes the same call, so either name gives the same result.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt prefix, suffix, equality and replace functions under the names the hub code calls them by. */
public final class StringPrefixUtil {
    private StringPrefixUtil() {}

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }

    public static boolean startsWithText(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) { return StringsKt.endsWith(text, suffix, ignoreCase); }

    public static boolean endsWithText(String text, String suffix, boolean ignoreCase) { return StringsKt.endsWith(text, suffix, ignoreCase); }

    /**
     * Two nulls count as equal, and a null never equals a non-null string; with ignoreCase true,
     * "Rom" equals "ROM".
     */
    public static boolean equalsText(String text, String other, boolean ignoreCase) { return StringsKt.equals(text, other, ignoreCase); }

    /**
     * Replaces every non-overlapping occurrence from left to right, and matches case exactly.
     */
    public static String replace(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    public static String replaceAllLiteral(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    /**
     * Gives null instead of throwing: "12a" and "3000000000" (past Int.MAX_VALUE) both give null,
     * and "-7" gives -7.
     */
    public static Integer toIntOrNull(String text) { return StringsKt.toIntOrNull(text); }
}
