package unnamed;

import kotlin.jvm.functions.Function1;

/** The iterator step of kotlin's flatMap over Iterables (Iterable::iterator), a singleton (l). */
public final class rp1 implements Function1 {
    public static final rp1 l = new rp1();

    private rp1() {}

    @Override
    public Object invoke(Object iterable) { return ((Iterable) iterable).iterator(); }
}
