/*
 * Abstract base that declares only h, which takes a value and the caller's Continuation and
 * returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function h whose frame is StateContinuation; only the call its frame
 * makes is declared.
 */
public abstract class f41 {
    public abstract Object h(Object value, Continuation continuation);
}
