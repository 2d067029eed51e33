package unnamed;

import kotlin.ResultKt;

/** kotlin.ResultKt.throwOnFailure (first line of every invokeSuspend) under the name the code calls it by. */
public final class ResultChecker {
    private ResultChecker() {}

    public static void check(Object result) { ResultKt.throwOnFailure(result); }
}
