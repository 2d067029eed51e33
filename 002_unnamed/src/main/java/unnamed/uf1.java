package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class uf1 {
    public final long a;
    public final hx1 b;
    public final qh0 c;
    public final ConcurrentLinkedQueue d;

    public uf1(ix1 source) {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Keep-alive window of 5 minutes, held in nanoseconds: 300,000,000,000.
        this.a = timeUnit.toNanos(5L);
        this.b = source.d();
        StringBuilder sb = new StringBuilder();
        sb.append(i42.e);
        sb.append(" ConnectionPool");
        this.c = new qh0(this, sb.toString());
        this.d = new ConcurrentLinkedQueue();
    }

    /**
     * Hands the first pooled connection that accepts the target to callback. In strict mode,
     * connections whose g is null are skipped.
     */
    public final boolean a(q2 target, qf1 callback, ArrayList list, boolean strict) {
        Iterator it = this.d.iterator();
        while (it.hasNext()) {
            tf1 connection = (tf1) it.next();
            // Each connection is checked under its own lock, so its state cannot change mid-check.
            synchronized (connection) {
                if (strict && connection.g == null) {
                    continue;
                }
                if (connection.h(target, list)) {
                    callback.a(connection);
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
    public final int b(tf1 connection, long now) {
        byte[] emptyBytes = i42.a;
        ArrayList references = connection.p;
        int i = 0;
        while (i < references.size()) {
            Reference reference = (Reference) references.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                of1 leakedReference = (of1) reference;
                String str = "A connection to " + connection.b.a.f + " was leaked. Did you forget to close a response body?";
                ac1 instance = ac1.a;
                ac1.a.j(leakedReference.a, str);
                references.remove(i);
                // A leaked call marks the connection through j.
                connection.j = true;
                if (references.isEmpty()) {
                    // Backdating q by the full keep-alive window makes the connection look idle
                    // for that whole window.
                    connection.q = now - this.a;
                    return 0;
                }
            }
        }
        return references.size();
    }
}
