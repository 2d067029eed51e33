/*
 * Holds a long value in Compose snapshot state. Writes go into a chain of records tied to
 * snapshots, reads take the record visible to the current snapshot, and parceling saves only that
 * one long.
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
public final class MutableLongState extends SnapshotStateObject implements Parcelable, StateObject, SnapshotMutableState, MutableState {
    /**
     * Android looks up CREATOR to rebuild instances read back from a Parcel.
     */
    public static final Parcelable.Creator<MutableLongState> CREATOR = new ParcelCreator((byte) 6);
    public LongStateRecord state;

    public MutableLongState(final long value) {
        Snapshot snapshot = Snapshots.current();
        LongStateRecord first = new LongStateRecord(snapshot.getId(), value);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // behind the first, so snapshots other than the creating one also have a record to read.
        if (!(snapshot instanceof GlobalSnapshot)) {
            first.setNext$runtime(new LongStateRecord(1L, value));
        }
        this.state = first;
    }

    @Override public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        // Conflicting writes merge only when both sides hold the same value. Current 5 with
        // applied 5 returns current, while 5 with 7 returns null, which marks the conflict as
        // unmergeable.
        if (((LongStateRecord) current).value == ((LongStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override public final void prependStateRecord(StateRecord value) {
        this.state = ((LongStateRecord) value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override public final SnapshotMutationPolicy getPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public final Object getValue() {
        return getCurrentValue();
    }

    public final long getCurrentValue() {
        return ((LongStateRecord) Snapshots.readable(this.state, this)).value;
    }

    public final void setCurrentValue(final long value) {
        LongStateRecord current = (LongStateRecord) Snapshots.unwrap(this.state);
        // An unchanged value, such as 4 written over 4, skips the lock, the new record and the
        // write notification.
        if (current.value != value) {
            LongStateRecord self = this.state;
            Snapshot snapshot;
            // The current snapshot and its writable record are taken together under
            // Snapshots.lock.
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.current();
                ((LongStateRecord) Snapshots.writable(self, this, snapshot, current)).value = value;
            }

            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        // Accepts any Number, so Integer 3 is stored as 3L; any other type throws
        // ClassCastException.
        this.setCurrentValue(((Number) value).longValue());
    }

    @Override public final String toString() {
        long value = ((LongStateRecord) Snapshots.unwrap(this.state)).value;
        return "MutableLongState(value=" + value + ")@" + this.hashCode();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int flags) {
        // Only the value visible to the current snapshot is written; the record chain is not
        // saved.
        parcel.writeLong(this.getCurrentValue());
    }
}
