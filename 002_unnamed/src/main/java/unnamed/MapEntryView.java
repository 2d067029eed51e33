/*
 * Set view over a PersistentHashMap. It is the map's entry set when kind is 0 and its key set
 * otherwise. Size comes from the map in both cases, and iteration walks the map's trie root
 * through a SlotIterator.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeKeysIterator;
import java.util.Iterator;
import java.util.Map;
import kotlin.collections.AbstractSet;

public final class MapEntryView extends AbstractSet {

    public final byte kind;
    public final PersistentHashMap map;

    public MapEntryView(PersistentHashMap map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        if (this.kind != 0) {
            return map.size();
        }
        return map.size();
    }

    /**
     * For entries, a non-null stored value matches when it equals the entry's value. A null value
     * matches only if the key is actually present, which separates a key mapped to null from an
     * absent key.
     */
    @Override
    public final boolean contains(Object element) {
        if (this.kind != 0) {
            return map.containsKey(element);
        }
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry mapTest = (Map.Entry) element;
        Object value = map.get(mapTest.getKey());
        if (value != null) {
            return value.equals(mapTest.getValue());
        }
        return (mapTest.getValue() == null && map.containsKey(mapTest.getKey()));
    }

    /**
     * Each call builds new node iterators rather than reusing any, so every returned iterator
     * starts from the trie root.
     */
    @Override
    public final Iterator iterator() {
        if (this.kind != 0) {
            TrieNode table = map.getNode$runtime();
            // Eight node iterators, of keys here and of entries in the entry branch below.
            TrieNodeBaseIterator[] slots = new TrieNodeBaseIterator[8];
            for (int i = 0; i < 8; i++) {
                slots[i] = new TrieNodeKeysIterator();
            }
            return new SlotIterator(table, slots);
        }
        TrieNode table = map.getNode$runtime();
        TrieNodeBaseIterator[] slots = new TrieNodeBaseIterator[8];
        for (int i = 0; i < 8; i++) {
            slots[i] = new TrieNodeEntriesIterator();
        }
        return new SlotIterator(table, slots);
    }
}
