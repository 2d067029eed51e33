/*
 * Holds one shared empty set; a always throws UnsupportedOperationException and so never returns
 * to its caller.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The empty set. */
public final class up {
    public static final Set e = SetsKt.emptySet();

    /** The composable ComposeBlockLambda kind 2 (the hub's) restarts; it throws. */
    public static void a(q81 lastTap, RomFileUtils listener, MemoState content, HubComposer composer, int changed) {
        throw new UnsupportedOperationException("up.a");
    }
}
