/*
 * Keeps one process-wide atomic reference, starting at GlobalPolicies.emptyHolder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    public static final AtomicReference current = new AtomicReference<>(GlobalPolicies.emptyHolder);

}
