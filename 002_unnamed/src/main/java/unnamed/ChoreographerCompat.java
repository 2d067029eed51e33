/*
 * Holds a static initializer that builds an async main-looper Handler and wraps it in a
 * HandlerDispatcher, keeping any throwable as a Failure instead of failing class initialization.
 * The Handler is created through a reflective call to Handler.createAsync. asyncFlag is always 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Method;
import kotlin.Result.Failure;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public abstract class ChoreographerCompat {
    private static volatile Choreographer choreographer;
    public static final int asyncFlag;

    static {
        asyncFlag = 0;
        Object result;
        try {
            Handler h = createAsyncHandler(Looper.getMainLooper());
            result = HandlerDispatcherKt.from(h);
        } catch (Throwable t) {
            // Catching here means a missing or failing createAsync leaves the dispatcher null
            // instead of throwing.
            result = new Failure(t);
        }
        HandlerDispatcher asyncHandler = (HandlerDispatcher) (result instanceof Failure ? null : result);
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // Handler.createAsync(Looper) is looked up and invoked reflectively.
            Method method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
            Object result = method.invoke(null, looper);
            return (Handler) result;
        } catch (Throwable t) {
            // Reflection errors such as InvocationTargetException are rethrown as they are,
            // without being wrapped.
            throw rethrow$(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable escapes without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
