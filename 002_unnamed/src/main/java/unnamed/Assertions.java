package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's cast check to a function type of an arity (TypeIntrinsics) and listOf under the names the code calls them by. */
public final class Assertions {
    private Assertions() {}

    public static Object checkArity(int arity, Object function) { return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity); }

    public static List listOf(Object element) { return CollectionsKt.listOf(element); }

    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }
}
