package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Defaults {
    public static final ProvidableCompositionLocal DEFAULT_SPEC;
    /** The empty stack trace PreallocatedCancellationException sets (its third kind). */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    static {
        // Built once at class load and shared by every reader.
        DEFAULT_SPEC = CompositionLocalKt.staticCompositionLocalOf(new DefaultFactory((byte) 23));
    }

    protected Defaults() {
    }

    /** The hub's base of this name, as FontBuffer builds it, takes an int it keeps nowhere. */
    protected Defaults(int kind) {
    }
}
