/*
 * A snapshot record holding one int. The snapshot system makes new records with create and copies
 * values between them with assign when the state is written in another snapshot.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * The snapshot record of the Int state copies (the Compose runtime's IntStateStateRecord, private
 * there): the value for one snapshot id.
 */
public final class IntStateRecord extends StateRecord {
    public int value;

    public IntStateRecord(long snapshotId, int value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord value) {
        this.value = ((IntStateRecord) value).value;
    }

    @Override
    public StateRecord create() {
        // Takes the current snapshot's id, so the new record belongs to whichever snapshot is
        // active.
        return create(SnapshotKt.currentSnapshot().getSnapshotId());
    }

    @Override
    public StateRecord create(long snapshotId) {
        return new IntStateRecord(snapshotId, value);
    }
}
