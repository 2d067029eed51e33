/*
 * Adds a context() accessor to Continuation for code that reads the coroutine context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation as the code reads it. */
public interface ContinuationRef extends Continuation {
    CoroutineContext context();
}
