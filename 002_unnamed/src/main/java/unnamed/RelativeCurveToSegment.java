/*
 * Immutable value of six float offsets, labeled RelativeCurveTo by toString, with value equality
 * over all six.
 */
package unnamed;

public final class RelativeCurveToSegment extends BitFlags {

    public final float dx1;
    public final float dy1;
    public final float dx2;

    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveToSegment(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from dx1 to dy3 in declaration order through HashUtil.combine with
        // multiplier 31, so equal segments hash alike.
        return Float.hashCode(this.dy3) + HashUtil.combine(this.dx3, HashUtil.combine(this.dy2, HashUtil.combine(this.dx2, HashUtil.combine(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCurveToSegment)) {
            return false;
        }
        RelativeCurveToSegment relativeCurveToSegment = (RelativeCurveToSegment) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.dx1, relativeCurveToSegment.dx1) != 0 || Float.compare(this.dy1, relativeCurveToSegment.dy1) != 0 || Float.compare(this.dx2, relativeCurveToSegment.dx2) != 0 || Float.compare(this.dy2, relativeCurveToSegment.dy2) != 0 || Float.compare(this.dx3, relativeCurveToSegment.dx3) != 0 || Float.compare(this.dy3, relativeCurveToSegment.dy3) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "RelativeCurveTo(dx1=" + this.dx1 + ", dy1=" + this.dy1 + ", dx2=" + this.dx2 + ", dy2=" + this.dy2 + ", dx3=" + this.dx3 + ", dy3=" + this.dy3 + ')';
    }
}
