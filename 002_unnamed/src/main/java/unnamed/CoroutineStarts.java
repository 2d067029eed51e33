/*
 * Runs block with receiver inside the coroutine at once, on the calling thread and without
 * dispatch. It returns the block's result, or the suspended marker if the block suspends.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** kotlinx's startUndispatchedOrReturn under the name the code uses. */
public final class CoroutineStarts {
    private CoroutineStarts() {}

    public static Object startUndispatched(ScopedCoroutine coroutine, boolean alwaysTrue, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
