/*
 * Holds a relative vertical offset dy, passing 3 to BitFlags. Equality uses Float.compare, so NaN
 * equals NaN and 0.0 differs from -0.0, in step with Float.hashCode.
 */
package unnamed;

public final class RelativeVerticalTo extends BitFlags {
    public final float dy;

    public RelativeVerticalTo(float f) {
        super(3);
        this.dy = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalTo)) {
            return false;
        }
        return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return "RelativeVerticalTo(dy=" + this.dy + ")";
    }
}
