/*
 * Ties one coil image request to a View target through the view's ViewTargetRequestManager, which
 * holds one delegate at a time. start reports the request to the listener and takes the manager
 * over, cancelling the previous delegate's job and clearing its listener; restart does the same
 * takeover only for a detached view and then throws. onDestroy swaps the manager's job for a new
 * RequestJob, and await waits on the listener when there is one.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import coil3.ImageLoader;
import coil3.request.ImageRequest;
import coil3.target.ViewTarget;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ViewTargetRequestDelegate implements RequestDelegate, LifecycleObserver {
    public final ImageLoader imageLoader;
    public final ImageRequest request;
    public final ViewTarget target;
    public final RequestListener listener;
    /**
     * The request's job; a later delegate taking over the same view cancels it.
     */
    public final Job job;

    public ViewTargetRequestDelegate(ImageLoader imageLoader, ImageRequest asyncImageModel, ViewTarget viewTarget, RequestListener requestListener, Job job) {
        this.imageLoader = imageLoader;
        this.request = asyncImageModel;
        this.target = viewTarget;
        this.listener = requestListener;
        this.job = job;
    }

    @Override
    public final Object await(Continuation continuation) {
        RequestListener requestListener = this.listener;
        if (requestListener != null) {
            return ResultChecker.awaitResult(requestListener, continuation);
        }
        // With no listener there is nothing to wait for, so await returns at once.
        return Unit.INSTANCE;
    }

    @Override
    public final void restart() {
        // An attached view needs no restart, so nothing changes.
        if (this.target.getView().isAttachedToWindow()) {
            return;
        }
        ViewTargetRequestManager requestManager = JsonMapParser.getRequestManager(this.target.getView());
        ViewTargetRequestDelegate viewTargetRequestDelegate = requestManager.delegate;
        if (viewTargetRequestDelegate != null) {
            RequestListener requestListener = viewTargetRequestDelegate.listener;
            // The replaced delegate's job is cancelled first, then its listener clears the target
            // and the delegate itself.
            viewTargetRequestDelegate.job.cancel(null);
            ViewTarget viewTarget = viewTargetRequestDelegate.target;
            if (viewTarget != null && requestListener != null) {
                requestListener.onClear(viewTarget);
            }
            if (requestListener != null) {
                requestListener.onClear(viewTargetRequestDelegate);
            }
        }
        requestManager.delegate = this;
        // Throwing CancellationException makes the caller's coroutine end as cancelled rather than
        // failed; the new delegate is already registered.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        ViewTargetRequestManager requestManager = JsonMapParser.getRequestManager(this.target.getView());
        // The lock makes cancelling the old job and storing the new one a single step for any
        // other code locking the manager.
        synchronized (requestManager) {
            Job jobHandle = requestManager.job;
            if (jobHandle != null) {
                jobHandle.cancel(null);
            }
            EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
            DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
            // Dispatchers.Main.immediate runs on the main thread without re-dispatching when
            // already there; pendingValue is cleared with the swap.
            requestManager.job = Assertions.launch(emptyCoroutineContext, Dispatchers.getMain().getImmediate(), new RequestJob(requestManager, null, (byte) 6), 2);
            requestManager.pendingValue = null;
        }
    }

    @Override
    public final void start() {
        RequestListener requestListener = this.listener;
        if (requestListener != null) {
            // The listener hears of the delegate first, then its target is cleared and started.
            requestListener.onStart(this);
        }
        ViewTarget viewTarget = this.target;
        if (viewTarget != null && requestListener != null) {
            requestListener.onClear(viewTarget);
            requestListener.onStart(viewTarget);
        }
        ViewTargetRequestManager requestManager = JsonMapParser.getRequestManager(this.target.getView());
        ViewTargetRequestDelegate viewTargetRequestDelegate = requestManager.delegate;
        if (viewTargetRequestDelegate != null) {
            RequestListener requestListener2 = viewTargetRequestDelegate.listener;
            viewTargetRequestDelegate.job.cancel(null);
            ViewTarget viewTarget2 = viewTargetRequestDelegate.target;
            if (viewTarget2 != null && requestListener2 != null) {
                requestListener2.onClear(viewTarget2);
            }
            if (requestListener2 != null) {
                requestListener2.onClear(viewTargetRequestDelegate);
            }
        }
        // From here on this delegate is the one a later start or restart on the same view
        // replaces.
        requestManager.delegate = this;
    }
}
