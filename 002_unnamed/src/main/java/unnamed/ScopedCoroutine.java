/*
 * Subclasses kotlinx's ScopeCoroutine. The constructor takes the continuation first but passes the
 * context first, which is the order the superclass expects.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** kotlinx's ScopeCoroutine (coroutineScope's body) under the name the code uses. */
public final class ScopedCoroutine extends ScopeCoroutine {
    public ScopedCoroutine(ContinuationRef continuation, CoroutineContext context) {
        super(context, continuation);
    }
}
