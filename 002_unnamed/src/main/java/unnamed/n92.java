/*
 * Stateless static forwarders; the private constructor prevents instances.
 */
package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** kotlin.io.CloseableKt (the end of Closeable.use); I is rememberComposableLambda (Composables.lambda). */
public final class n92 {
    private n92() {}

    /**
     * closeFinally closes directly when cause is null; otherwise it still closes and adds any
     * close failure to cause as a suppressed exception.
     */
    public static void l(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    public static ComposableLambda I(int key, Object body, HubComposer composer) { return Composables.lambda(key, body, composer); }
}
