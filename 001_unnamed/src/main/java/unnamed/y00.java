/*
 * Collects list, padding, equality and text helpers that unwrap UiComposer for the Compose call.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** List, padding and equality helpers. */
public final class y00 {
    public static List D(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static Modifier H(Modifier modifier, float horizontal, float vertical) {
        return ComposePartsKt.padding(modifier, horizontal, vertical);
    }

    /** padding(start, top, end, bottom) with the defaulted sides 0. */
    public static Modifier I(Modifier modifier, float start, float top, float end, int mask) {
        // Bottom is always 0. Example: mask 5 zeroes start and end and keeps top, so I(m, 8, 4, 8,
        // 5) pads only the top, by 4.
        return ComposePartsKt.padding(modifier, (mask & 1) != 0 ? 0.0f : start, (mask & 2) != 0 ? 0.0f : top, (mask & 4) != 0 ? 0.0f : end, 0.0f);
    }

    public static boolean d(Object a, Object b) {
        // Kotlin equality: two nulls count as equal; otherwise the first argument's equals
        // decides.
        return Intrinsics.areEqual(a, b);
    }

    /** foundation BasicText (the Text copy's last step). */
    public static void a(String text, Modifier modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, UiComposer composer, int changed) {
        // Arguments pass through in BasicText's order, with the caller's changed bits.
        ComposePartsKt.basicText(text, modifier, style, overflow, softWrap, maxLines, minLines, composer.composer, changed);
    }
}
