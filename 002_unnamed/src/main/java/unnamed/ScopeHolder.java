/*
 * A single accessor that exposes a coroutine context to the code reading scopes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope as the code reads it. */
public interface ScopeHolder {
    CoroutineContext context();
}
