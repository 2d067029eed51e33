package unnamed;

import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.OperationKt;
import java.util.List;

/**
 * The error context an operation hands on to the operations it plays (kind 14): runtime's
 * withCurrentStackTrace of the slots, a file-private function reached through its accessor.
 */
public final class ScopedRenderer implements OperationErrorContext {
    private final OperationErrorContext context;

    public ScopedRenderer(OperationErrorContext context, SlotEditor slots, byte kind) {
        try {
            this.context = (OperationErrorContext) OperationKt.class
                    .getMethod("access$withCurrentStackTrace", OperationErrorContext.class, SlotWriter.class)
                    .invoke(null, context, slots.writer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List buildStackTrace(Integer currentOffset) {
        return context.buildStackTrace(currentOffset);
    }
}
