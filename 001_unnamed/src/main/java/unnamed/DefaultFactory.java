/*
 * A no-argument factory whose every call throws IllegalStateException, whatever its kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The default of the composition local Defaults.DEFAULT_SPEC (kind 23 of the
 * merged lambdas). Which local it is, and so its default, is not identified, and nothing reads
 * it: like Compose's own locals without a default, reading it unprovided fails.
 */
public final class DefaultFactory implements Function0 {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Throwing here, rather than returning a fallback, makes an unprovided read fail at the
        // point of reading.
        throw new IllegalStateException("CompositionLocal DEFAULT_SPEC not present");
    }
}
