package unnamed;

public final class DiffState {
    public final aa0 values;
    public long tag;
    public long primary;
    public long secondary;
    public long combined;

    public DiffState() {
        aa0 reuseValues = c00.a;
        this.values = new aa0();
        this.tag = -1L;
        this.primary = 0L;
        this.secondary = 0L;
    }

    /**
     * A non-null keyB always counts as a change because its contents are never compared.
     */
    public final boolean update(long keyMask, long keyA, float[] keyB, int proximity, int keysPacked) {
        boolean changed = false;
        if (!d00.a(keyA, this.primary)) {
            this.primary = keyA;
            changed = true;
        }
        if (!d00.a(keyMask, this.secondary)) {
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
