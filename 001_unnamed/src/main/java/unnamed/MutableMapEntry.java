/*
 * An entry handed out while iterating a persistent map builder. It keeps its own copy of the
 * value, so getValue shows writes made through this entry, and each setValue also stores the new
 * value in the builder through the iterator that produced the entry.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;

/**
 * The Compose runtime's MutableMapEntry (package-private there): an entry
 * of a PersistentHashMapBuilder whose setValue writes through the builder's entries iterator.
 */
public final class MutableMapEntry extends MapEntry {
    private final PersistentHashMapBuilderEntriesIterator parent;
    /**
     * Holds the latest value written through this entry. The value given to MapEntry at
     * construction is never updated.
     */
    private Object value;

    public MutableMapEntry(PersistentHashMapBuilderEntriesIterator parent, Object key, Object value) {
        super(key, value);
        this.parent = parent;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The local copy changes before the builder write, and the previous value is returned, as
        // Map.Entry.setValue specifies.
        Object old = value;
        value = newValue;
        parent.setValue(getKey(), newValue);
        return old;
    }
}
