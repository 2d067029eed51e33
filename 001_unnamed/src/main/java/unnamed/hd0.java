package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Modifier.offset { } whose block (Density -> packed pixel offset) places the knob. */
public final class hd0 {
    public static Modifier a(Function1 offset) {
        return ComposeJoinKt.offsetPx(Modifier.Companion, offset);
    }
}
