/*
 * Replays deferred node-insertion fixups into a separate slot store, then moves the resulting
 * group into the main slot table. The operation reads three arguments: index 0 is the anchor of
 * the group to move, index 1 the slot store and index 2 the pending fixups.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.changelist.OperationErrorContext;

public final class FixupNodeInserter extends ChangeOperation {
    public static final FixupNodeInserter DEFAULT = new FixupNodeInserter(0, 3, 1);

    public FixupNodeInserter(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void compose(OperationArgs changeList, Applier composer, SlotEditor slotWriter, RememberManager anchors, OperationErrorContext rememberManager) {
        Anchor immediateNodes = (Anchor) changeList.argAt(0);
        PendingFixups slotHandles = (PendingFixups) changeList.argAt(2);
        SlotStore slotAtoms = (SlotStore) changeList.argAt(1);
        SlotEditor writer = slotAtoms.openWriter();
        try {
            ScopedRenderer scopedRenderer = rememberManager != null ? new ScopedRenderer(rememberManager, slotWriter, (byte) 14) : null;
            // Fixups still pending here mean an insert was started but never finished; this is
            // reported before the recorded operations run.
            if (!slotHandles.pending.isEmpty()) {
                Checks.reportError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            slotHandles.operations.execute(composer, writer, anchors, scopedRenderer);
        } catch (Throwable th) {
            // On failure the writer is closed with false and the error is rethrown; only a
            // successful run commits with true and reaches the move below.
            writer.close(false);
            throw th;
        }
        writer.close(true);
        slotWriter.beginInsert();
        immediateNodes.getClass();
        slotWriter.moveFrom(slotAtoms, slotAtoms.anchorIndex(immediateNodes));
        slotWriter.endInsert();
    }
}
