/*
 * Builds one Box child modifier at construction, either matchParentSize or align, and lets callers
 * chain further modifiers after it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * A Box child's alignment data (BoxChildDataElement): with matchParentSize it is BoxScope's
 * matchParentSize, otherwise BoxScope's align.
 */
public final class AlignedChild {
    public final Modifier modifier;

    public AlignedChild(Alignment alignment, boolean matchParentSize) {
        modifier = matchParentSize ? BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion)
                : BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    /**
     * Returns a new chain with the alignment first; the stored modifier stays as it was.
     */
    public Modifier then(Modifier other) {
        return modifier.then(other);
    }
}
