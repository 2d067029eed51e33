/*
 * Abstract base that declares only l, which takes a value and the caller's Continuation and
 * returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function l whose frame is ScopeContinuation; only the call its frame
 * makes is declared.
 */
public abstract class gy {
    public abstract Object l(Object value, Continuation continuation);
}
