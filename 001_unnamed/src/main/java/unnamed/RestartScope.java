package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * What endRestartGroup hands back (RestartScope, ek0): the caller stores the composable that
 * restarts it in block (d), called with the composer and the changed bits.
 */
public class RestartScope extends ScopeLog {
    public Function2 block;

    void run(ComposerAdapter composer, int changed) {
        Function2 restart = block != null ? block : d;
        if (restart != null) {
            restart.invoke(composer, changed);
        }
    }
}
