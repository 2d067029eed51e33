package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's cast check to a function type of an arity (TypeIntrinsics) under the name the code calls it by. */
public final class Assertions {
    private Assertions() {}

    public static Object checkArity(int arity, Object function) { return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity); }
}
