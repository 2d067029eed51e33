/*
 * Subclasses provide resume, which receives a value and the Continuation to go on with and returns
 * an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function resume whose frame is HostContinuation (ForwardingComposer is
 * built with one). Only the call its frame makes is declared.
 */
public abstract class Host {
    public abstract Object resume(Object value, Continuation continuation);
}
