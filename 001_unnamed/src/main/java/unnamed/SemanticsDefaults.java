/*
 * Provides a static composition local whose default, when nothing is provided, is
 * SemanticsDefaultValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SemanticsDefaults {
    public static final ProvidableCompositionLocal DEFAULT_SPEC;

    static {
        DEFAULT_SPEC = CompositionLocalKt.staticCompositionLocalOf(SemanticsDefaultValue.INSTANCE);
    }
}
