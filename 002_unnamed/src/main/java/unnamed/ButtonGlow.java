/*
 * Immutable value holding the Glow for the default, focused and pressed states, with equality,
 * hash and text built from all three fields.
 */
package unnamed;

import unnamed.TileDefaults.Glow;

public final class ButtonGlow {
    public final Glow glow;
    public final Glow focusedGlow;
    public final Glow pressedGlow;

    public ButtonGlow(final Glow glow, final Glow focusedGlow, final Glow pressedGlow) {
        this.glow = glow;
        this.focusedGlow = focusedGlow;
        this.pressedGlow = pressedGlow;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality needs exactly the ButtonGlow class and then each of the three fields equal,
        // compared through ObjectEquality, which tolerates nulls.
        if (this == o) {
            return true;
        } else if (o == null || ButtonGlow.class != o.getClass()) {
            return false;
        } else {
            final ButtonGlow other = (ButtonGlow) o;
            if (!ObjectEquality.equal(this.glow, other.glow)) {
                return false;
            } else if (!ObjectEquality.equal(this.focusedGlow, other.focusedGlow)) {
                return false;
            } else if (!ObjectEquality.equal(this.pressedGlow, other.pressedGlow)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme over glow, focusedGlow and pressedGlow and calls hashCode
        // on each, so all three must be non-null; hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return this.pressedGlow.hashCode() + (this.focusedGlow.hashCode() + this.glow.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ButtonGlow(glow=" + this.glow + ", focusedGlow=" + this.focusedGlow + ", pressedGlow=" + this.pressedGlow + ')';
    }

}
