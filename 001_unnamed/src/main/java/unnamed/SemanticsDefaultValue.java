package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The default of the composition local SemanticsDefaults.DEFAULT_SPEC (a lambda
 * singleton). Which local it is, and so its default, is not identified, and nothing reads
 * it: like Compose's own locals without a default, reading it unprovided fails.
 */
public final class SemanticsDefaultValue implements Function0 {
    public static final SemanticsDefaultValue INSTANCE = new SemanticsDefaultValue();

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal DEFAULT_SPEC not present");
    }
}
