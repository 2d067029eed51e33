package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Live view over map. Mode 0 presents entries and any other mode presents keys.
 */
public final class MapCollectionView extends d0 {

    public final byte mode;
    public final ya1 map;

    public MapCollectionView(ya1 map, byte mode) {
        super();
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final int a() {
        return switch (this.mode) {
            case 0 -> this.map.i;
            default -> this.map.i;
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
                    Object value = map.get(entry.getKey());
                    // A null value matches only when the key is present and mapped to null.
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
            case 0 -> new eb1(this.map);
            default -> {
                u22[] slots = new u22[8];
                for (int i = 0; i < 8; ++i) {
                    slots[i] = new v22((byte) 1);
                }
                yield new fb1(this.map, slots);
            }
        };
    }

    @Override
    public final boolean remove(Object element) {
        return switch (this.mode) {
            case 0 -> {
                boolean removed = false;
                if (element instanceof Map.Entry<?, ?> entry) {
                    // An entry is removed only when its key currently maps to its value.
                    removed = map.remove(entry.getKey(), entry.getValue());
                }
                yield removed;
            }
            default -> {
                // containsKey is checked first so the result is true even when the removed key
                // mapped to null.
                if (map.containsKey(element)) {
                    map.remove(element);
                    yield true;
                }
                yield false;
            }
        };
    }

}
