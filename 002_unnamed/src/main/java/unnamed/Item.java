/*
 * Immutable holder; id is a boxed Integer and so may be null, unlike index.
 */
package unnamed;

/** An item of DispatchTask kind 9's chunk: its index, value and root id. */
public class Item {
    public final int index;
    public final Object value;
    public final Integer id;

    public Item(int index, Object value, Integer id) {
        this.index = index;
        this.value = value;
        this.id = id;
    }
}
