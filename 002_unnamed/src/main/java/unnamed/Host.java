package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function resume whose frame is HostContinuation (ForwardingComposer is
 * built with one). The library class it was shrunk from is not identified; only the call its frame
 * makes is declared.
 */
public abstract class Host {
    public abstract Object resume(Object value, Continuation continuation);
}
