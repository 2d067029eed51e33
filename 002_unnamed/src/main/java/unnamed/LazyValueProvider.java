/*
 * Defers a lookup: each invoke calls load(key) on the source cast to KeyValueStore, so a source of
 * another type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final long key;
    public final FrameListener source;

    public LazyValueProvider(FrameListener frameListener, long j) {
        this.source = frameListener;
        this.key = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((KeyValueStore) this.source).load(this.key);
    }
}
