/*
 * Static forwarders that let Java callers reach Kotlin standard library and kotlinx.coroutines
 * functions with plain calls.
 */
package unnamed;

import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin library helpers (forwarding to the Kotlin library). */
public final class Strings {
    /**
     * Null-aware equality: two nulls are equal, and otherwise the first argument's equals decides.
     */
    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static String concat(String a, String b, String c) { return a + b + c; }

    public static void addSuppressed(Throwable thrown, Throwable suppressed) { ExceptionsKt.addSuppressed(thrown, suppressed); }

    /**
     * Runs block in a child scope of the caller's coroutine. It may return the suspension marker
     * instead of a result, and callers must pass that marker on.
     */
    public static Object coroutineScope(Function2 block, Continuation frame) { return CoroutineScopeKt.coroutineScope(block, frame); }

    public static List listOf(Object... items) { return CollectionsKt.listOf(items); }

    public static Object combine(Object first, Object second) { throw new UnsupportedOperationException("combine"); }
}
