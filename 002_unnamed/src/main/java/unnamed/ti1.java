package unnamed;

import kotlin.Result;

/** kotlin.Result.exceptionOrNull. */
public final class ti1 {
    private ti1() {}

    public static Throwable a(Object result) { return result instanceof Result.Failure ? ((Result.Failure) result).exception : null; }
}
