/*
 * Builds a spacedBy arrangement once, at construction. The two-argument constructor delegates to
 * the one-argument constructor, so both give the same spacing.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.spacedBy(space) for the hub's lazy lists. */
public final class SpacedArrangement {
    public final Arrangement.HorizontalOrVertical arrangement;

    public SpacedArrangement(float space) {
        arrangement = ComposePartsKt.spacedBy(space);
    }

    /** The same with the code's alignment lambda, unused by the real spacedBy. */
    public SpacedArrangement(float space, Logger alignment) {
        this(space);
    }
}
