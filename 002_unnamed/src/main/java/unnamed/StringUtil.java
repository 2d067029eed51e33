/*
 * Exposes Kotlin's StringsKt search, blank, prefix, split, substring, trim and take functions to
 * Java as static methods. Names ending in Text or Char make the same call as their shorter twins,
 * and char searches and splits always match case exactly.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt functions under the names the hub code calls them by. */
public final class StringUtil {
    private StringUtil() {}

    /**
     * Matches case exactly: contains("Rom", 'r') is false.
     */
    public static boolean contains(String text, char c) { return StringsKt.contains(text, c, false); }

    public static boolean contains(String text, String other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }

    public static boolean containsText(String text, String other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }

    /** indexOf(char, startIndex) with its default-argument mask (ignoreCase left at false). */
    public static int indexOf(String text, char c, int startIndex, int mask) { return StringsKt.indexOf(text, c, startIndex, false); }

    /** indexOf(char) with its default-argument mask (from 0, ignoreCase false). */
    public static int indexOfChar(String text, char c, int startIndex, int mask) { return StringsKt.indexOf(text, c, startIndex, false); }

    /** lastIndexOf(char, startIndex) with its default-argument mask (ignoreCase left at false). */
    public static int lastIndexOf(String text, char c, int startIndex, int mask) { return StringsKt.lastIndexOf(text, c, startIndex, false); }

    /**
     * True when every character is whitespace, as in "  \t", and also true for a string with no
     * characters.
     */
    public static boolean isBlank(String text) { return StringsKt.isBlank(text); }

    public static boolean isBlankText(CharSequence text) { return StringsKt.isBlank(text); }

    /**
     * Returns the text unchanged when it does not start with prefix; removePrefix("rom.zip",
     * "rom.") gives "zip".
     */
    public static String removePrefix(String text, String prefix) { return StringsKt.removePrefix(text, prefix); }

    public static String removePrefixText(String text, String prefix) { return StringsKt.removePrefix(text, prefix); }

    public static String removeSuffix(String text, String suffix) { return StringsKt.removeSuffix(text, suffix); }

    /**
     * Limit 0 means no limit. Adjacent delimiters give an empty piece, so "a,,b" split on ','
     * gives three items.
     */
    public static List split(String text, char[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }

    public static List splitBy(String text, String[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }

    /**
     * Uses the last occurrence: "a/b/c" with '/' gives "c", and text with no '/' gives missing.
     */
    public static String substringAfterLast(String text, char delimiter, String missing) { return StringsKt.substringAfterLast(text, delimiter, missing); }

    /**
     * Because text is passed as the missing value, the whole text comes back when the delimiter is
     * absent: "key=val" gives "key", and "key" gives "key".
     */
    public static String substringBefore(String text, char delimiter) { return StringsKt.substringBefore(text, delimiter, text); }

    public static CharSequence trim(String text) { return StringsKt.trim(text); }

    public static CharSequence trimText(String text) { return StringsKt.trim(text); }

    /**
     * Strips every trailing copy, not just one: "dir///" with '/' gives "dir", and any other
     * character stops the trim.
     */
    public static String trimEnd(String text, char c) { return StringsKt.trimEnd(text, new char[]{c}); }

    public static String trimEndChar(String text, char c) { return StringsKt.trimEnd(text, new char[]{c}); }

    /**
     * Keeps the first n characters, or the whole text if it is shorter; a negative n throws
     * IllegalArgumentException.
     */
    public static String truncate(String text, int n) { return StringsKt.take(text, n); }

    /** substringBeforeLast(".") with the whole name when there is no dot. */
    public static String withoutExtension(String name) { return StringsKt.substringBeforeLast(name, ".", name); }
}
