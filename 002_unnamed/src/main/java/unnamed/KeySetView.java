/*
 * Collection view over the keys of an IndexedTable. Reads and removals go straight to the table,
 * so the view and the table always agree; add and addAll throw. Membership uses indexOf, and the
 * bulk operations walk keys by position with keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {

    public final IndexedTable table;

    public KeySetView(IndexedTable table) {
        this.table = table;
    }

    @Override
    public final boolean contains(Object element) {
        return table.indexOf(element) >= 0;
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.table, (byte) 1);
    }

    @Override
    public final int size() {
        return table.size();
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        IndexedTable table = this.table;
        int index = table.indexOf(element);
        if (index >= 0) {
            table.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    /**
     * After removeAt(i), the index is stepped back and the bound reduced, so the key that moved
     * into slot i is checked next. Example: keys [a, b, c] with elements {a, b}: a and then b are
     * removed at index 0, c is kept, and true is returned.
     */
    @Override
    public final boolean removeAll(Collection elements) {
        IndexedTable table = this.table;
        int initialSize = table.size();
        boolean modified = false;
        int i = 0;
        while (i < initialSize) {
            if (elements.contains(table.keyAt(i))) {
                table.removeAt(i);
                i--;
                initialSize--;
                modified = true;
            }
            i++;
        }
        return modified;
    }

    /**
     * Uses the same index walk as removeAll with the test inverted, and returns true if any key
     * was removed.
     */
    @Override
    public final boolean retainAll(Collection elements) {
        IndexedTable table = this.table;
        int initialSize = table.size();
        boolean modified = false;
        int i = 0;
        while (i < initialSize) {
            if (!elements.contains(table.keyAt(i))) {
                table.removeAt(i);
                i--;
                initialSize--;
                modified = true;
            }
            i++;
        }
        return modified;
    }

    /**
     * An array that is too small is replaced by a new one with the same component type. A larger
     * array gets null just after the last key: with length 5 and three keys, slot 3 becomes null.
     */
    @Override
    public final Object[] toArray(Object[] array) {
        int size = this.table.size();
        Object[] result;
        if (array.length < size) {
            result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else {
            result = array;
        }
        int i = 0;
        while (i < size) {
            Object key = this.table.keyAt(i);
            result[i] = key;
            i++;
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.table.isEmpty();
    }

    @Override
    public final void clear() {
        this.table.clear();
    }

    @Override
    public final Object[] toArray() {
        int size = this.table.size();
        Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = this.table.keyAt(i);
        }
        return result;
    }
}
