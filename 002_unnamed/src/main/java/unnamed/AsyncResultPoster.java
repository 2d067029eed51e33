package unnamed;

import android.os.Handler;

public final class AsyncResultPoster implements Runnable {
    public ResultCallable task;
    public ResultCallback callback;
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
        final ResultCallback beta = callback;
        // The callback always runs on the handler's thread, even after a failed call, which
        // delivers null.
        handler.post(new ResultDelivery(beta, alpha, (byte) 2));
    }
}
