package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Set view over a SlotMap: kind 0 is the entry set, and any other kind is the key set.
 */
public final class MapEntryView extends SetBase {

    public final byte kind;
    public final SlotMap map;

    public MapEntryView(SlotMap map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        if (this.kind != 0) {
            return map.size;
        }
        return map.size;
    }

    @Override
    public final boolean contains(Object element) {
        if (this.kind != 0) {
            return map.containsKey(element);
        }
        // An entry matches only if its key maps to an equal value. A null value matches only if
        // the key is actually present.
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

    @Override
    public final Iterator iterator() {
        if (this.kind != 0) {
            SlotTable table = map.table;
            // Eight slots, all built with kind 1 here and kind 0 in the entry branch below.
            Slot[] slots = new Slot[8];
            for (int i = 0; i < 8; i++) {
                slots[i] = new SlotImpl((byte) 1);
            }
            return new SlotIterator(table, slots);
        }
        SlotTable table = map.table;
        Slot[] slots = new Slot[8];
        for (int i = 0; i < 8; i++) {
            slots[i] = new SlotImpl((byte) 0);
        }
        return new SlotIterator(table, slots);
    }
}
