/*
 * Compare a remembered value with EMPTY by identity to tell a slot that was never filled from one
 * holding a stored null.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** The value rememberedValue gives for a slot never filled: the real Composer.Empty. */
public final class RememberSentinel {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
