/*
 * Stateless forwarders to Kotlin string functions; they fix the optional arguments so Java callers
 * pass fewer parameters.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt functions. */
public final class ou1 {
    private ou1() {}

    public static CharSequence r0(CharSequence text) { return StringsKt.trim(text); }

    public static boolean R(CharSequence text, String other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }

    /**
     * The search is case-sensitive because ignoreCase is false.
     */
    public static boolean S(String text, char c) { return StringsKt.contains(text, c, false); }

    public static boolean a0(String text) { return StringsKt.isBlank(text); }

    /**
     * ignoreCase is false and the limit is 0, meaning no limit, so every piece is kept, including
     * the empty ones between adjacent delimiters.
     */
    public static List j0(String text, char[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }

    /**
     * Strips c only from both ends: "--a-b--" with '-' gives "a-b".
     */
    public static String s0(String text, char c) { return StringsKt.trim(text, new char[]{c}); }
}
