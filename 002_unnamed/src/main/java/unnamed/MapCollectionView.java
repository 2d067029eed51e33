/*
 * Presents a PersistentHashMapBuilder as a mutable collection whose behaviour is picked by mode:
 * mode 0 acts on map entries, and any other mode acts on keys. Size, clear and iteration go
 * straight to the builder, so removals and clears through the view change that same builder.
 * Adding is refused in every mode. Membership and removal compare key and value in mode 0 and only
 * the key otherwise.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeKeysIterator;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends d0 {

    /**
     * A value of 0 selects entry behaviour, and any other byte selects key behaviour.
     */
    public final byte mode;
    public final PersistentHashMapBuilder map;

    public MapCollectionView(PersistentHashMapBuilder map, byte mode) {
        super();
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final int a() {
        return switch (this.mode) {
            case 0 -> this.map.size();
            default -> this.map.size();
        };
    }

    @Override
    public final boolean add(Object element) {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.mode) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
                    // A null result from get is ambiguous. For example, an entry (k, null) counts
                    // as present only when containsKey(k) is also true, while (k, v) needs the
                    // stored value to equal v.
                    Object value = map.get(entry.getKey());
                    return value != null ? value.equals(entry.getValue()) :
                            entry.getValue() == null && map.containsKey(entry.getKey());
                }
                return false;
            default:
                return map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        return switch (this.mode) {
            case 0 -> new PersistentHashMapBuilderEntriesIterator(this.map);
            default -> {
                // Key mode builds the base iterator over eight fresh TrieNodeKeysIterator slots,
                // where mode 0 uses the builder's entries iterator instead.
                TrieNodeBaseIterator[] slots = new TrieNodeBaseIterator[8];
                for (int i = 0; i < 8; ++i) {
                    slots[i] = new TrieNodeKeysIterator();
                }
                yield new PersistentHashMapBuilderBaseIterator(this.map, slots);
            }
        };
    }

    @Override
    public final boolean remove(Object element) {
        return switch (this.mode) {
            case 0 -> {
                boolean removed = false;
                if (element instanceof Map.Entry<?, ?> entry) {
                    // The two-argument remove deletes only when the key currently maps to the
                    // given value, so a stale entry leaves the map unchanged and returns false.
                    removed = map.remove(entry.getKey(), entry.getValue());
                }
                yield removed;
            }
            default -> {
                // Checking containsKey first makes a key mapped to null still report true, which
                // the return value of remove alone could not show.
                if (map.containsKey(element)) {
                    map.remove(element);
                    yield true;
                }
                yield false;
            }
        };
    }

}
