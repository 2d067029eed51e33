/*
 * Boxes a dp float so Dp values can be ordered and formatted from Java.
 */
package unnamed;

/** A boxed Dp (its value in dp), comparable as Dp is, for coerceIn. */
public final class DpValue implements Comparable<DpValue> {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(DpValue other) {
        // Float.compare orders NaN above every value and -0 below 0, unlike the < operator.
        return Float.compare(value, other.value);
    }

    /** Dp.toString of a value in dp (DpOffset's format). */
    public static String format(float value) { return LibraryPartsKt.dpToString(value); }
}
