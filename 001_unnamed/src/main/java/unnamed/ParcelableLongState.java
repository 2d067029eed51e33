/*
 * Snapshot-aware mutable long state that can be written to a Parcel. Reads go through the readable
 * record for the current snapshot. Writes replace an overwritable record under the snapshot lock
 * and then notify the snapshot. Conflicting merges are left unresolved by returning null, and only
 * the current value is parcelled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/** The Compose runtime's ParcelableSnapshotMutableLongState. */
public final class ParcelableLongState extends SnapshotStateObject implements SnapshotMutableState, StateObject, MutableState, Parcelable {
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new ParcelCreator((byte) 5);
    public LongStateRecord state;

    public ParcelableLongState(long j) {
        Snapshot frame = Snapshots.currentSnapshot();
        LongStateRecord record = new LongStateRecord(frame.getSnapshotId(), j);
        // Outside the global snapshot, a second record with id 1 and the same value is linked
        // behind the first, so snapshots that cannot see the current id still find a value.
        if (!(frame instanceof GlobalSnapshot)) {
            record.setNext$runtime(new LongStateRecord(1L, j));
        }
        this.state = record;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final void prependStateRecord(StateRecord record) {
        this.state = (LongStateRecord) record;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        LongStateRecord currentRecord = (LongStateRecord) current;
        LongStateRecord appliedRecord = (LongStateRecord) applied;
        // Two concurrent writes merge only when they stored the same long; any other pair is a
        // conflict, signalled by null.
        if (currentRecord.value == appliedRecord.value) {
            return current;
        }
        return null;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(getLong());
    }

    public final long getLong() {
        return ((LongStateRecord) Snapshots.readable(this.state, this)).value;
    }

    public final void setLongValue(long j) {
        LongStateRecord latest = (LongStateRecord) Snapshots.current(this.state);
        // Writing the value already held is a no-op, so no record is made and no write is
        // reported.
        if (latest.value != j) {
            LongStateRecord first = this.state;
            Snapshot frame;
            synchronized (Snapshots.lock) {
                frame = Snapshots.currentSnapshot();
                LongStateRecord writable = (LongStateRecord) Snapshots.overwritable(first, this, frame, latest);
                writable.value = j;
            }
            // Notification happens outside the synchronized block, after the new value is in
            // place.
            Snapshots.notifyWrite(frame, this);
        }
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLong());
    }

    @Override
    public final void setValue(Object value) {
        setLongValue(((Number) value).longValue());
    }

    @Override
    public final String toString() {
        // Reads the current record directly rather than through readable, unlike getLong.
        return "MutableLongState(value=" + ((LongStateRecord) Snapshots.current(this.state)).value + ")@" + hashCode();
    }
}
