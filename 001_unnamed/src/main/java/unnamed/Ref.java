package unnamed;

import kotlin.ResultKt;

/** Kotlin library helpers under their shrunk holder name. */
public final class Ref {
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}
