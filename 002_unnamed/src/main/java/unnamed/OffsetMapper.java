/*
 * Indexes a list of KeyEntry records by key. For each record it stores a GroupEntry with the
 * record's list position, its start offset (the running sum of earlier sizes) and its count.
 * shiftAfter changes one entry's count and moves the offsets of all entries that start at or after
 * it by the difference. cache computes its value lazily through a MapperLambda bound to this
 * mapper.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetMapper {
    public final ArrayList sizes;
    public final int startIndex;
    public final ArrayList runs;
    public final MutableIntMap indexMap;
    public final LazyValue cache;
    public int lastIndex;

    public OffsetMapper(int i, ArrayList arrayList) {
        this.sizes = arrayList;
        this.startIndex = i;
        if (i < 0) {
            Checks.fail("Invalid start index");
        }
        this.runs = new ArrayList();
        MutableIntMap map = new MutableIntMap();
        int size = arrayList.size();
        int i2 = 0;
        // Offsets are prefix sums of the sizes: sizes 3, 5, 2 give offsets 0, 3, 8.
        for (int i3 = 0; i3 < size; i3++) {
            KeyEntry keyEntry = (KeyEntry) this.sizes.get(i3);
            int i6 = keyEntry.key;
            int i7 = keyEntry.size;
            map.store(i6, new GroupEntry(i3, i2, i7));
            i2 += i7;
        }
        this.indexMap = map;

        MapperLambda block = new MapperLambda(this, (byte) 0);
        this.cache = new LazyValue(block);
    }

    /**
     * Returns false when key i is not indexed. Otherwise it sets that entry's count to i2 and
     * returns true, even when the count does not change.
     */
    public final boolean shiftAfter(int i, int i2) {
        Object obj;
        IntMap intMap = this.indexMap;
        GroupEntry entry = (GroupEntry) intMap.find(i);
        if (entry != null) {
            int prevOffset = entry.offset;
            // Example: a count going from 5 to 7 gives diff 2, so an entry at offset 8 moves to
            // 10.
            int diff = i2 - entry.count;
            entry.count = i2;
            if (diff != 0) {
                // Walk every occupied slot and move the entries at or after this one
                Object[] content = intMap.entries;
                long[] metadata = intMap.controlBytes;
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i4 = 0;
                    while (true) {
                        long current = metadata[i4];
                        // Control words are tested eight slots at a time. A word where every byte
                        // passes this mask test is skipped without reading its slots.
                        if (!((((~current) << 7) & current & 0x8080808080808080L) == -9187201950435737472L)) {
                            // n is 8 for every word before the last and 7 for the last one: ~(i4 -
                            // length) >>> 31 is 1 only when i4 equals length.
                            int n = 8 - (~(i4 - length) >>> 31);
                            for (int i5 = 0; i5 < n; i5++) {
                                // A low byte below 128 marks an occupied slot. The word is shifted
                                // right 8 bits per slot to reach the next byte.
                                if ((255 & current) < 128) {
                                    obj = content[(i4 << 3) + i5];
                                    GroupEntry indexEntry = (GroupEntry) obj;
                                    int offset = indexEntry.offset;
                                    // The changed entry itself keeps its offset. A shift that
                                    // would go below zero leaves that entry's offset unchanged.
                                    if (offset >= prevOffset) {
                                        if (indexEntry != entry) {
                                            int shifted = offset + diff;
                                            if (shifted >= 0) {
                                                indexEntry.offset = shifted;
                                            }
                                        }
                                    }
                                }
                                current >>= 8;
                            }
                            // Only the last word has n below 8, so the scan ends after it.
                            if (n != 8) {
                                return true;
                            }
                        }
                        if (i4 == length) {
                            return true;
                        }
                        i4++;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
