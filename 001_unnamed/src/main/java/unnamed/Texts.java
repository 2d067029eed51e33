/*
 * Forwards to Kotlin's isBlank, which is true for an empty string or one made only of whitespace.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin text helpers (forwarding to the Kotlin library). */
public final class Texts {
    public static boolean isBlank(String text) { return StringsKt.isBlank(text); }
}
