/*
 * A field-less value whose alphas are constants: every instance equals every other, shares one
 * hash and prints the same text.
 */
package unnamed;

public final class RippleAlpha {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the four constant alphas with multiplier 31, so every instance gets the same hash.
        int partial = HashUtil.combine(0.08f, HashUtil.combine(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
        return Float.hashCode(0.1f) + partial;
    }

    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
