/*
 * A Function0<Boolean> that a download polls to decide whether to stop; each call reads the
 * scope's activity afresh, so a cancel is seen on the next poll.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The download's cancel check: true once the coroutine scope it runs in is no longer active. */
public final class ScopeCallback implements Function0<Boolean> {
    public final CoroutineScope scope;
    public final int kind;

    public ScopeCallback(CoroutineScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        // isActive is true for a scope whose context has no Job, so such a scope never reports a
        // stop.
        return !CoroutineScopeKt.isActive(scope);
    }
}
