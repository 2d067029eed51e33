/*
 * Singleton three-argument callback that quietly closes its second argument and returns Unit; the
 * throwable and coroutine-context arguments are cast but not otherwise used.
 */
package unnamed;

import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ExceptionSuppressor implements Function3 {
    public static final ExceptionSuppressor INSTANCE = new ExceptionSuppressor();

    @Override
    public final Object invoke(Object error, Object context, Object param) {
        Throwable throwable = (Throwable) error;
        Closeable t = (Closeable) context;
        CoroutineContext completionVar = (CoroutineContext) param;

        try {
            BooleanHashing.closeQuietly(t);
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            // checked exceptions are ignored
        }
        return UnitValue.INSTANCE;
    }
}
