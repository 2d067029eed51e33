/*
 * Walks an IndexedTable's keys by forwarding hasNext, next and remove to one iterator, taken from
 * the table's key set when this iterator is built.
 */
package unnamed;

import java.util.Iterator;

/**
 * The iterator over an IndexedTable's keys (androidx.collection's ArrayMap.KeyIterator, reached
 * through the map's own key set). Kind 1, the only one asked for, is the keys.
 */
public final class KeyIterator implements Iterator {
    private final Iterator keys;

    public KeyIterator(IndexedTable table, byte kind) {
        keys = table.keySet().iterator();
    }

    @Override
    public boolean hasNext() { return keys.hasNext(); }

    @Override
    public Object next() { return keys.next(); }

    @Override
    public void remove() { keys.remove(); }
}
