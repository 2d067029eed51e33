/*
 * Both bounds are inclusive: IndexRange(2, 4) covers 2, 3 and 4.
 */
package unnamed;

/** An int range with an inclusive last index (kotlin's IntProgression), as the code reads its bounds. */
public class IndexRange {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
