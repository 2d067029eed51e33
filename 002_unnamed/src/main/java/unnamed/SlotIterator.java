/*
 * A final subclass that only forwards its trie root and its path of node iterators to the
 * runtime's PersistentHashMapBaseIterator, which does all of the walking.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

/**
 * The Compose runtime's PersistentHashMapBaseIterator over a trie, as its keys and entries
 * iterators build it (MapEntryView hands it the path of node iterators of its kind).
 */
public final class SlotIterator extends PersistentHashMapBaseIterator {
    /**
     * path must be non-empty, with one node iterator for each trie level it may descend; the base
     * class starts at node through the path's first slot.
     */
    public SlotIterator(TrieNode node, TrieNodeBaseIterator[] path) {
        super(node, path);
    }
}
