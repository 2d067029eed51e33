/*
 * Holds one long for one snapshot id in Compose's snapshot system: assign copies the value over
 * from another record, and create makes a fresh record carrying this value, for a given id or the
 * current snapshot's.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * The snapshot record of the Long state code (the Compose runtime's LongStateStateRecord, private
 * there): the value for one snapshot id.
 */
public final class LongStateRecord extends StateRecord {
    public long value;

    public LongStateRecord(long snapshotId, long value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord value) {
        // Only a LongStateRecord can be assigned; any other StateRecord fails the cast.
        this.value = ((LongStateRecord) value).value;
    }

    @Override
    public StateRecord create() {
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public StateRecord create(long snapshotId) {
        return new LongStateRecord(snapshotId, value);
    }
}
