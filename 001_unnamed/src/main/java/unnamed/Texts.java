package unnamed;

import kotlin.text.StringsKt;

/** Kotlin text helpers under their shrunk holder name. */
public final class Texts {
    public static boolean isBlank(String text) { return StringsKt.isBlank(text); }
}
