/*
 * Value class for a card's focused scale. equals and hashCode use only focusedScale, while
 * toString also reports the fixed scale and pressedScale of 1.0.
 */
package unnamed;

/** tv-material's CardScale (scale and pressedScale 1). */
public final class CardScale {
    public final float focusedScale;

    public CardScale(float focusedScale) {
        this.focusedScale = focusedScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || CardScale.class != other.getClass()) return false;
        CardScale that = (CardScale) other;
        return focusedScale == that.focusedScale;
    }

    @Override
    public final int hashCode() {
        // The constant 1.0 hash is folded in on both sides of focusedScale, so only focusedScale
        // varies the result.
        int result = Float.hashCode(1.0F) * 31;
        result = HashUtil.combine(focusedScale, result, 31);
        return Float.hashCode(1.0F) + result;
    }

    @Override
    public final String toString() {
        return "CardScale(scale=1.0, focusedScale=" + focusedScale + ", pressedScale=1.0)";
    }
}
