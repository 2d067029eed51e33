/*
 * Packs two unrelated actions into one type, chosen by the constructor: the picker's Back action,
 * and a coroutine body that runs an ApkJob. Each invoke form works only for the object built for
 * it.
 */
package unnamed;

import com.welrobex.ui.picker.PickerActivity;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two of the hub's lambdas under one name: the picker's Back (kind 28): the app that asked gets
 * RESULT_CANCELED and the picker closes; and the item page's APK job (a coroutine body, ApkJob).
 */
public final class DownloadTask implements Function0, Function2 {
    private final PickerActivity activity;
    private final byte kind;
    private final ApkJob job;

    public DownloadTask(PickerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
        // The two-argument invoke needs a job, so it belongs only to objects built by the second
        // constructor.
        this.job = null;
    }

    public DownloadTask(ApkSource source, Context context, ApkRequest request, SwipeValues statusState, boolean isCores, EmulatorSpec emulator,
            SwipeValues pendingState, Continuation continuation) {
        this.activity = null;
        this.kind = 0;
        // The job is built once here and reused by every invoke.
        this.job = new ApkJob(source, context, request, statusState, isCores, emulator, pendingState);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Delegates the coroutine step to the job, with the same scope and continuation.
        return job.invoke(scope, continuation);
    }

    @Override
    public Object invoke() {
        // The result is set before finish, so that it is in place when the picker closes.
        activity.setResult(0);
        activity.finish();
        return Unit.INSTANCE;
    }
}
