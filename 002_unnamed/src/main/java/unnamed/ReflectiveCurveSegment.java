/*
 * An immutable value holding two coordinate pairs, with equality, hashing and a text form that
 * each work field by field.
 */
package unnamed;

public final class ReflectiveCurveSegment extends BitFlags {

    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveSegment(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ReflectiveCurveSegment)) {
            return false;
        } else {
            ReflectiveCurveSegment that = (ReflectiveCurveSegment) obj;
            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==,
            // which keeps equals consistent with the Float.hashCode values used in hashCode.
            if (Float.compare(this.x1, that.x1) != 0) {
                return false;
            } else if (Float.compare(this.y1, that.y1) != 0) {
                return false;
            } else if (Float.compare(this.x2, that.x2) != 0) {
                return false;
            } else {
                return Float.compare(this.y2, that.y2) == 0;
            }
        }
    }

    public int hashCode() {
        // The hash starts from x1's hash times 31. HashUtil.combine then takes y1 and x2 in turn
        // with the running result and 31, and y2's hash is added last without a further multiply.
        int result = Float.hashCode(this.x1) * 31;
        result = HashUtil.combine(this.y1, result, 31);
        result = HashUtil.combine(this.x2, result, 31);
        result += Float.hashCode(this.y2);

        return result;
    }

    public String toString() {
        return "ReflectiveCurveTo(x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + ")";
    }

}
