/*
 * Applies BoxScope's align to a fresh Modifier, so the result carries only the alignment and
 * callers chain further modifiers onto it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScope's align modifier under the hub's holder name. */
public final class BoxScopes {
    public static Modifier align(Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }
}
