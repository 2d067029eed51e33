package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final byte kind;
    public final Context context;

    public BackgroundTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Kind 0 hands a kind 1 task to a new pool with at most one thread and a zero keep-alive.
        // That thread ends once idle. Any other kind writes the profile on the calling thread.
        switch (this.kind) {
            case 0:
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                new ThreadPoolExecutor(0, 1, 0L, timeUnit, linkedBlockingQueue).execute(new BackgroundTask(this.context, (byte) 1));
                return;
            default:
                Context context = this.context;
                Toolkit.writeProfile(context, new DirectExecutor(), Toolkit.noDiagnostics, false);
                return;
        }
    }
}
