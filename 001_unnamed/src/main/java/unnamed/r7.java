/*
 * Throws NoWhenBranchMatchedException, so a call never returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The "when" without a matching branch. */
public final class r7 {
    public static void m() {
        throw new NoWhenBranchMatchedException();
    }
}
