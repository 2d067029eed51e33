/*
 * Supplies a reset step that closes the writer's open group and rewinds its cursors to the start.
 */
package unnamed;

public final class ResetState extends SlotBase {

    public static final ResetState DEFAULT = new ResetState(0, 0, 3);

    @Override public final void reset(ResetContext context, CommandSink sink, SlotWriter slotWriter, ApplyContext applyContext, ResetMarker marker) {
        if (slotWriter.insertDepth != 0)
            RuntimeChecks.fail("Cannot reset when inserting");

        slotWriter.closeGroup();

        slotWriter.currentGroup = 0;
        // The gap spans from groupStart to the end of the capacity; for example, capacity 32 and
        // groupStart 10 give a gap of 22.
        slotWriter.groupGap = slotWriter.capacity() - slotWriter.groupStart;
        slotWriter.parentIndex = 0;
        slotWriter.nodeIndex = 0;
        slotWriter.dataIndex = 0;
    }

    public ResetState(int flags, int priority, int opaque) {
        super(flags, priority, opaque);
    }
}
