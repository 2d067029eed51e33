/*
 * Runs the stats reporter's flush of pending launches with the stored context; run changes no
 * state, so one task may be run again.
 */
package unnamed;

import android.content.Context;

/** The stats worker's job: send the queued game launches (GameStatsReporter.launchAsync). */
public final class LaunchTask implements Runnable {
    public final Context context;
    public final byte kind;

    public LaunchTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        GameStatsReporter.INSTANCE.flushPending(context);
    }
}
