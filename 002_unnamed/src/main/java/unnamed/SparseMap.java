/*
 * Plain mutable arrays and counters that start empty; nothing here keeps size and the arrays in
 * step.
 */
package unnamed;

/** SparseArrayCompat's arrays as the code reads them. */
public final class SparseMap {
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;
    public boolean hasGarbage;
}
