package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongState extends StateObjectBase implements LongStateHolder, RecordHolder, MutableValue, Parcelable {
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new StateCreator((byte) 5);
    public LongRecord state;

    /**
     * Outside a RootFrame, a second record with id 1 and the same value is chained after the
     * current frame's record.
     */
    public ParcelableLongState(long j) {
        SnapshotFrame frame = SnapshotOps.current();
        LongRecord record = new LongRecord(frame.id(), j);
        if (!(frame instanceof RootFrame)) {
            record.next = new LongRecord(1L, j);
        }
        this.state = record;
    }

    @Override
    public final SnapshotRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final void prependStateRecord(SnapshotRecord record) {
        this.state = (LongRecord) record;
    }

    @Override
    public final SnapshotRecord mergeRecords(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        LongRecord currentRecord = (LongRecord) current;
        LongRecord appliedRecord = (LongRecord) applied;
        // Merge succeeds only when both sides hold the same value; null reports a conflict.
        if (currentRecord.value == appliedRecord.value) {
            return current;
        }
        return null;
    }

    @Override
    public final SharedInstance getMergePolicy() {
        return SharedInstance.MERGE_POLICY;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the current long value is parcelled.
        parcel.writeLong(getLong());
    }

    public final long getLong() {
        return ((LongRecord) SnapshotOps.readable(this.state, this)).value;
    }

    public final void setLongValue(long j) {
        LongRecord latest = (LongRecord) SnapshotOps.latest(this.state);
        // Writing the value it already holds is a no-op and sends no write notification.
        if (latest.value != j) {
            LongRecord first = this.state;
            SnapshotFrame frame;
            // The writable record is obtained and written under LOCK; notification happens after
            // the lock is released.
            synchronized (SnapshotOps.LOCK) {
                frame = SnapshotOps.current();
                LongRecord writable = (LongRecord) SnapshotOps.writable(first, this, frame, latest);
                writable.value = j;
            }
            SnapshotOps.notifyWrite(frame, this);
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
        return "MutableLongState(value=" + ((LongRecord) SnapshotOps.latest(this.state)).value + ")@" + hashCode();
    }
}
