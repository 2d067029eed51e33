package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/** The Compose runtime's snapshot functions (SnapshotKt) under the names the state copies call. */
public final class Snapshots {
    public static final Object lock = SnapshotKt.getLock();

    public static Snapshot currentSnapshot() { return SnapshotKt.currentSnapshot(); }

    public static Snapshot current() { return SnapshotKt.currentSnapshot(); }

    public static StateRecord current(StateRecord record) { return SnapshotKt.current(record); }

    public static StateRecord unwrap(StateRecord record) { return SnapshotKt.current(record); }

    public static StateRecord readable(StateRecord record, StateObject state) { return SnapshotKt.readable(record, state); }

    public static StateRecord overwritable(StateRecord record, StateObject state, Snapshot snapshot, StateRecord candidate) { return SnapshotKt.overwritableRecord(record, state, snapshot, candidate); }

    public static StateRecord writable(StateRecord record, StateObject state, Snapshot snapshot, StateRecord candidate) { return SnapshotKt.overwritableRecord(record, state, snapshot, candidate); }

    public static void notifyWrite(Snapshot snapshot, StateObject state) { SnapshotKt.notifyWrite(snapshot, state); }
}
