/*
 * Holds one int as Compose snapshot state. Reads resolve the record visible to the current
 * snapshot. Writes change a record the current snapshot may overwrite, under the global lock, and
 * then notify observers. The boxed getValue and setValue wrap the int accessors, and parcelling
 * writes the plain int.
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

/**
 * The Compose runtime's ParcelableSnapshotMutableIntState. Every record read or written for this state starts from `state`. prependRecord replaces it as
 * the head of the chain.
 */
public final class MutableIntState extends SnapshotStateObject implements Parcelable, SnapshotMutableState, StateObject, MutableState {
    public static final Parcelable.Creator<MutableIntState> CREATOR = new ParcelCreator((byte) 4);
    public IntStateRecord state;

    /**
     * When created inside a non-global snapshot, the head record carries that snapshot's id and a
     * second record with id 1 is chained behind it, so the value also exists outside the creating
     * snapshot.
     */
    public MutableIntState(int initialValue) {
        Snapshot snapshot = Snapshots.currentSnapshot();
        IntStateRecord record = new IntStateRecord(snapshot.getSnapshotId(), initialValue);
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.setNext$runtime(new IntStateRecord(1L, initialValue));
        }
        this.state = record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    public final int getIntValue() {
        return ((IntStateRecord) Snapshots.readable(this.state, this)).value;
    }

    public final void setIntValue(int value) {
        IntStateRecord current = (IntStateRecord) Snapshots.current(this.state);
        // An equal value returns early: no record is written and no write notification is sent.
        if (current.value != value) {
            IntStateRecord first = this.state;
            Snapshot snapshot;
            // The snapshot lookup and the record write happen under the same lock. notifyWrite
            // runs only after the lock is released.
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ((IntStateRecord) Snapshots.overwritable(first, this, snapshot, current)).value = value;
            }
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    @Override
    public final void setValue(Object obj) {
        setIntValue(((Number) obj).intValue());
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((IntStateRecord) Snapshots.current(this.state)).value + ")@" + hashCode();
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // A conflicting apply merges only when both sides hold the same int. For example, current
        // 3 and applied 3 keep current, while 3 and 4 return null and the merge fails.
        if (((IntStateRecord) current).value == ((IntStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        this.state = (IntStateRecord) value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the current int is written, and the flags argument is ignored.
        parcel.writeInt(getIntValue());
    }
}
