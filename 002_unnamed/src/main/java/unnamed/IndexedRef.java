/*
 * Immutable pair of an ImageKey and an int index, both set once at construction.
 */
package unnamed;

public class IndexedRef {
    public final int index;
    public final ImageKey key;

    public IndexedRef(ImageKey imageKey, int i) {
        this.key = imageKey;
        this.index = i;
    }
}
