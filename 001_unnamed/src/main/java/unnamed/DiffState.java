package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;

/**
 * Compose ui's ThrottledCallbacks (spatial): the callbacks map, the debounce deadline (tag) and the
 * window and screen offsets (IntOffset, compared by their packed values) and window size last seen.
 */
public final class DiffState {
    public final MutableIntObjectMap values;
    public long tag;
    public long primary;
    public long secondary;
    public long combined;

    public DiffState() {
        IntObjectMap reuseValues = IntObjectMapKt.emptyIntObjectMap();
        this.values = new MutableIntObjectMap();
        this.tag = -1L;
        this.primary = 0L;
        this.secondary = 0L;
    }

    /**
     * A non-null keyB always counts as a change because its contents are never compared.
     */
    public final boolean update(long keyMask, long keyA, float[] keyB, int proximity, int keysPacked) {
        boolean changed = false;
        if (keyA != this.primary) {
            this.primary = keyA;
            changed = true;
        }
        if (keyMask != this.secondary) {
            this.secondary = keyMask;
            changed = true;
        }
        if (keyB != null) {
            changed = true;
        }
        // proximity fills the high 32 bits; the mask stops a negative keysPacked from setting
        // them.
        long combinedValue = ((long) proximity << 32) | ((long) keysPacked & 0xffffffffL);
        if (combinedValue != this.combined) {
            this.combined = combinedValue;
            changed = true;
        }
        return changed;
    }
}
