/*
 * Two static pass-throughs that coroutine bodies call.
 */
package unnamed;

import kotlin.ResultKt;

/** kotlin.ResultKt.throwOnFailure (first line of every invokeSuspend) under the name the code calls it by. */
public final class ResultChecker {
    private ResultChecker() {}

    public static void check(Object result) { ResultKt.throwOnFailure(result); }

    /** coil's Lifecycle.awaitStarted, the request delegate's await. */
    public static Object awaitResult(RequestListener listener, kotlin.coroutines.Continuation continuation) {
        // Suspends until the listener's lifecycle reaches STARTED, returning COROUTINE_SUSPENDED
        // while waiting, or Unit at once when it is already started.
        return coil3.util.LifecyclesKt.awaitStarted(listener.lifecycle, continuation);
    }
}
