/*
 * Makes daemon threads named by kind: kind 0 gives "game-stats", every other value "pad-sender".
 * As daemons, these threads do not keep the JVM alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final byte kind;

    public NamedDaemonThreadFactory(byte b) {
        this.kind = b;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                Thread thread = new Thread(runnable, "game-stats");
                thread.setDaemon(true);
                return thread;
            default:
                Thread thread2 = new Thread(runnable, "pad-sender");
                thread2.setDaemon(true);
                return thread2;
        }
    }
}
