package unnamed;

import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

/** androidx.core's RequestExecutor.ReplyRunnable: calls the task, then hands its result to the callback on the handler. */
public final class AsyncResultPoster implements Runnable {
    public Callable task;
    public Consumer callback;
    public Handler handler;

    @Override
    public final void run() {
        Object args = null;
        try {
            args = task.call();
        } catch (Exception e) {
            // a failed call posts a null result
        }
        final Object alpha = args;
        final Consumer beta = callback;
        // The callback always runs on the handler's thread, even after a failed call, which
        // delivers null.
        handler.post(() -> beta.accept(alpha));
    }
}
