/*
 * Exposes the coroutine suspension marker as a constant; a suspend call that returns this object
 * has suspended rather than produced a value.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines' COROUTINE_SUSPENDED marker under the holder name the library code reads it by. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
