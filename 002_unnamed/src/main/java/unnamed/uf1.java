package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.List;
import okhttp3.Address;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.platform.Platform;

/** okhttp's RealConnectionPool: the pooled connections, their lookup and their leak pruning. */
public final class uf1 {
    public final long a;
    public final TaskQueue b;
    public final PoolCleanupTask c;
    public final ConcurrentLinkedQueue d;

    public uf1(TaskRunner source) {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Keep-alive window of 5 minutes, held in nanoseconds: 300,000,000,000.
        this.a = timeUnit.toNanos(5L);
        this.b = source.newQueue();
        StringBuilder sb = new StringBuilder();
        sb.append(Util.okHttpName);
        sb.append(" ConnectionPool");
        this.c = new PoolCleanupTask(this, sb.toString());
        this.d = new ConcurrentLinkedQueue();
    }

    /**
     * Hands the first pooled connection that accepts the target to callback. In strict mode,
     * connections that are not multiplexed (HTTP/2) are skipped.
     */
    public final boolean a(Address target, RealCall callback, ArrayList list, boolean strict) {
        Iterator it = this.d.iterator();
        while (it.hasNext()) {
            RealConnection connection = (RealConnection) it.next();
            // Each connection is checked under its own lock, so its state cannot change mid-check.
            synchronized (connection) {
                if (strict && !connection.isMultiplexed$okhttp()) {
                    continue;
                }
                if (connection.isEligible$okhttp(target, list)) {
                    callback.acquireConnectionNoEvents(connection);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prunes cleared call references and returns how many are still live; 0 means the connection
     * is unused.
     */
    public final int b(RealConnection connection, long now) {
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        List references = connection.getCalls();
        int i = 0;
        while (i < references.size()) {
            Reference reference = (Reference) references.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                RealCall.CallReference leakedReference = (RealCall.CallReference) reference;
                String str = "A connection to " + connection.route().address().url() + " was leaked. Did you forget to close a response body?";
                Platform instance = Platform.get();
                instance.logCloseableLeak(str, leakedReference.getCallStackTrace());
                references.remove(i);
                // A leaked call marks the connection: no new exchanges.
                connection.setNoNewExchanges(true);
                if (references.isEmpty()) {
                    // Backdating the idle time by the full keep-alive window makes the connection look idle
                    // for that whole window.
                    connection.setIdleAtNs$okhttp(now - this.a);
                    return 0;
                }
            }
        }
        return references.size();
    }
}
