/*
 * A plain holder whose only field, d, is null until something assigns it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The restart scope as the item page declares it (RestartScope): d is the composable that restarts it. */
public class ScopeLog {
    public Function2 d;
}
