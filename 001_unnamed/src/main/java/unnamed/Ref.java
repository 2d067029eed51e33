/*
 * Throws the exception held by a failed kotlin.Result and returns normally for a success.
 */
package unnamed;

import kotlin.ResultKt;

/** Kotlin library helpers (forwarding to the Kotlin library). */
public final class Ref {
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}
