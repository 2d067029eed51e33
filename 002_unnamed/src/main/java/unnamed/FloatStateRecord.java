/*
 * Snapshot record holding one float for one snapshot id; create and assign let the snapshot system
 * copy values between records.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * The snapshot record of the float state copy (the Compose runtime's FloatStateStateRecord, private
 * there): the value for one snapshot id.
 */
public final class FloatStateRecord extends StateRecord {
    public float value;

    public FloatStateRecord(float value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord value) {
        // The other record is cast, so assign must only get another FloatStateRecord, else a
        // ClassCastException is thrown.
        this.value = ((FloatStateRecord) value).value;
    }

    @Override
    public StateRecord create() {
        // Without an id, the new record takes the current snapshot's id and copies this record's
        // value.
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public StateRecord create(long snapshotId) {
        return new FloatStateRecord(value, snapshotId);
    }
}
