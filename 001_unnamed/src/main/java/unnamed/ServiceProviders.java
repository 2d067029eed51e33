/*
 * Builds a fixed list of coroutine exception handlers holding one AndroidExceptionPreHandler,
 * once, when the class loads. Any error while creating it is rethrown as a
 * ServiceConfigurationError with the same message.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public abstract class ServiceProviders {
    public static final List PROVIDERS;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        PROVIDERS = SequencesKt.toList(SequencesKt.asSequence(iterator));
    }
}
