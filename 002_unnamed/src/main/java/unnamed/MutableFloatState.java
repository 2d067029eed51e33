/*
 * Float state for Compose snapshots: getFloatValue reads the record readable in the current
 * snapshot, setFloatValue writes a writable record under the snapshot lock and then notifies the
 * write, and getValue and setValue box and unbox around them. Parceling writes only the float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * The Compose runtime's ParcelableSnapshotMutableFloatState: float state kept as a chain of snapshot records. Reads and writes resolve the record that the
 * current snapshot can see.
 */
public final class MutableFloatState extends SnapshotStateObject implements Parcelable, StateObject, SnapshotMutableState, MutableState {
    public static final Parcelable.Creator<MutableFloatState> CREATOR = new FloatStateCreator((byte) 4);
    /**
     * Head of the record chain; the runtime replaces it through prependStateRecord.
     */
    public FloatStateRecord firstRecord;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public MutableFloatState(float f) {
        Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
        FloatStateRecord floatStateRecord2 = new FloatStateRecord(f, currentSnapshot.getId());
        // Created inside a snapshot that is not global, the value also gets a record with id 1, so
        // snapshots besides the creating one, including the global one, still find a readable
        // record holding f.
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            floatStateRecord2.setNext$runtime(new FloatStateRecord(f, 1L));
        }
        this.firstRecord = floatStateRecord2;
    }

    public final float getFloatValue() {
        FloatStateRecord floatStateRecord = this.firstRecord;
        // readable picks the newest record valid for the current snapshot and reports the read to
        // its observers.
        return ((FloatStateRecord) SnapshotKt.readable(floatStateRecord, this)).value;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) stateRecord2;
        // Merge of conflicting writes: if the current record and the applied one hold the same
        // float, the current record wins; otherwise null, and the changes cannot be merged. Both
        // 1.5 merge; 1.5 and 2.0 do not. With ==, NaN never matches and 0.0 matches -0.0.
        if (floatStateRecord.value == ((FloatStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        this.firstRecord = (FloatStateRecord) stateRecord;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableFloatState(value=");
        FloatStateRecord floatStateRecord = this.firstRecord;
        // Uses current, not readable, so printing does not count as a read.
        sb.append(((FloatStateRecord) SnapshotKt.current(floatStateRecord)).value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    public final void setFloatValue(float f) {
        Snapshot currentSnapshot;
        FloatStateRecord floatStateRecord = this.firstRecord;
        FloatStateRecord floatStateRecord2 = (FloatStateRecord) SnapshotKt.current(floatStateRecord);
        // Equal values cause no write and no notification; NaN never equals itself, so setting NaN
        // always writes.
        if (floatStateRecord2.value != f) {
            FloatStateRecord floatStateRecord3 = this.firstRecord;
            synchronized (SnapshotKt.getLock()) {
                currentSnapshot = SnapshotKt.currentSnapshot();
                Object obj = SnapshotKt.overwritableRecord(floatStateRecord3, this, currentSnapshot, floatStateRecord2);
                ((FloatStateRecord) obj).value = f;
            }
            // Observers are notified after the lock is released.
            SnapshotKt.notifyWrite(currentSnapshot, this);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(getFloatValue());
    }
}
