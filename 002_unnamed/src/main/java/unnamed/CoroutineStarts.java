package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** kotlinx's startUndispatchedOrReturn under the copy's name. */
public final class CoroutineStarts {
    private CoroutineStarts() {}

    public static Object startUndispatched(ScopedCoroutine coroutine, boolean alwaysTrue, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
