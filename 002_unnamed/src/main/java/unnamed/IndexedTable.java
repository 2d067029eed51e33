/*
 * indexOf gives ArrayMap's index of the key, negative when the key is absent, so a key view can
 * test membership by sign.
 */
package unnamed;

import androidx.collection.ArrayMap;

/**
 * androidx.collection's ArrayMap under the name its key view (KeySetView, as
 * ArrayMap.KeySet) reads it by: indexOf is ArrayMap's indexOfKey.
 */
public class IndexedTable extends ArrayMap {
    public int indexOf(Object key) { return indexOfKey(key); }
}
