package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope as the copies read it. */
public interface ScopeHolder {
    CoroutineContext context();
}
