package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines' ContinuationImpl (the frame of a compiled suspend function) under G-Pad's
 * shrunk name; Kotlin cannot subclass it, so it stands here in Java.
 */
public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(Continuation completion) {
        super(completion);
    }
}
