/*
 * Launches block in scope and returns its Job, choosing the context from a defaults mask.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch under the name the hub calls it by; bit 1 of defaults asks for the
 * default context, and the start is always the default one.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    /**
     * Only the lowest defaults bit is read. With defaults 1, context is dropped for
     * EmptyCoroutineContext, so the job gets only the scope's context; with defaults 0, context is
     * used as given.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) { return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block); }
}
