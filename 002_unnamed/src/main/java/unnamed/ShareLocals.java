/*
 * Keeps the share's state in one snapshot MutableState that starts with all fields null. It
 * exposes that state as a static composition local whose default value is read from the state
 * whenever no provider supplies one.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The G-Pad share as the hub's screens read it (current, provided by the launcher from state):
 * the share's server puts what it has opened into state.
 */
public final class ShareLocals {
    /**
     * ShareState does not override equals, so structural equality falls back to identity.
     * Assigning a new ShareState with identical fields still notifies every reader.
     */
    public static final MutableState<ShareState> state =
            SnapshotStateKt.mutableStateOf(new ShareState(null, null, null), SnapshotStateKt.structuralEqualityPolicy());
    public static final ProvidableCompositionLocal<ShareState> current = CompositionLocalKt.staticCompositionLocalOf(state::getValue);
}
