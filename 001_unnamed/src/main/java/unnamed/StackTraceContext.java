package unnamed;

import androidx.compose.runtime.changelist.OperationErrorContext;
import java.util.List;

/**
 * runtime's OperationErrorContext as the copy of CompositionErrorContextImpl (NodeContext)
 * implements it: buildStackTrace is collect, beside the composer's flag it reports (isAttached).
 */
public interface StackTraceContext extends OperationErrorContext {
    List collect(Integer currentOffset);

    boolean isAttached();

    @Override
    default List buildStackTrace(Integer currentOffset) {
        return collect(currentOffset);
    }
}
