/*
 * Creates four shared b2 constants once, in the static initializer. One wraps an empty list, one
 * wraps an ar1 of two yw(4096) instances, and the other two wrap Boolean.FALSE and Boolean.TRUE.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public abstract class mj0 {
    public static final b2 a;
    public static final b2 b;
    public static final b2 c;
    public static final b2 d;

    static {
        a = new b2(CollectionsKt.emptyList());
        yw.a(4096);
        yw keySerializer = new yw(4096);
        yw.a(4096);
        yw valueSerializer = new yw(4096);
        ar1 serializers = new ar1(keySerializer, valueSerializer);
        b = new b2(serializers);

        c = new b2(Boolean.FALSE);
        d = new b2(Boolean.TRUE);
    }
}
