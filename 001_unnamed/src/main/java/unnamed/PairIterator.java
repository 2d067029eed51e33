/*
 * Walks a trie node buffer that stores keys and values in alternating slots, producing one
 * MutableMapEntry per pair.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

/** The Compose runtime's TrieNodeMutableEntriesIterator (kotlinx immutable map builder's entries). */
public final class PairIterator extends TrieNodeBaseIterator {
    public final PersistentHashMapBuilderEntriesIterator mapper;

    public PairIterator(PersistentHashMapBuilderEntriesIterator mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object next() {
        int index = getIndex();
        // Each call advances the index by 2, taking the key at index and its value at index + 1,
        // and passes mapper to the new entry.
        setIndex(index + 2);
        Object[] buffer = getBuffer();
        Object obj = buffer[index];
        Object obj2 = buffer[index + 1];
        PersistentHashMapBuilderEntriesIterator mapper = this.mapper;
        return new MutableMapEntry(mapper, obj, obj2);
    }
}
