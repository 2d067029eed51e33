/*
 * Single static forwarder to Kotlin's startsWith, with the case flag passed through.
 */
package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt.startsWith. */
public final class vu1 {
    private vu1() {}

    public static boolean P(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }
}
