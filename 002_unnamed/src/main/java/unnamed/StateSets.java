/*
 * Two shared state arrays. The empty array stands for no state, and NON_EMPTY holds only the
 * checked state.
 */
package unnamed;

/**
 * appcompat's DrawableUtils state sets (private there) that the drawable manager copy cycles a
 * ColorStateListDrawable through: the empty set and the checked set.
 */
public final class StateSets {
    public static final int[] EMPTY = new int[0];
    public static final int[] NON_EMPTY = {android.R.attr.state_checked};

    private StateSets() {}
}
