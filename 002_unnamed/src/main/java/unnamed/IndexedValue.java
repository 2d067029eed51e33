/*
 * Immutable pair of an int position and an arbitrary value, with equality, hashing and text form
 * all built from both fields.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexedValue)) return false;
        IndexedValue that = (IndexedValue) other;
        if (index != that.index) return false;
        if (!GroupUtil.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(index);
        // A null value hashes as 0, so IndexedValue(2, null) hashes to 31 * 2 = 62.
        return 31 * result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
