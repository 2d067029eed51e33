/*
 * Wraps an UpdatableAnimationState. a starts animateToZero with the frame callbacks and
 * continuation it is given and returns the suspend result. e is a separate mutable float that the
 * state does not touch.
 */
package unnamed;

import androidx.compose.foundation.gestures.UpdatableAnimationState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Compose foundation's UpdatableAnimationState (the bring-into-view scroll animation): a is
 * animateToZero, whose frame is TransformContinuation.
 */
public final class e42 {
    public final UpdatableAnimationState state;
    /** The scroll delta as DispatchTask kind 4 (the library's own frame callback) writes it. */
    public float e;

    public e42(UpdatableAnimationState state) {
        this.state = state;
    }

    /**
     * Returns whatever animateToZero returns, which may be the coroutine suspended marker, so a
     * caller must pass that value back up unchanged.
     */
    public Object a(Function1 beforeFrame, Function0 afterFrame, Continuation continuation) { return state.animateToZero(beforeFrame, afterFrame, continuation); }
}
