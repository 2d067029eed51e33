/*
 * Abstract mutable list whose final size() returns count() and whose final remove(int) calls
 * removeAt, so subclasses supply those two instead of overriding size and remove.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class IndexedList extends AbstractList implements List, KMutableList {
    public IndexedList() {
    }

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    public abstract Object removeAt(int index);

    public abstract int count();

    public IndexedList(int ignored) {
    }
}
