/*
 * Operation with counts 0, 1 and 1 passed to y71. It reads a key from ints slot 0 and looks it up
 * in changeList.i. Only when that lookup returns non-null does it pop the last element of
 * changeList.j into changeList.e, skipping a null element, and then call l(key). When the map or
 * the entry is missing, nothing changes.
 */
package unnamed;

import androidx.compose.runtime.internal.PausedCompositionRemembers;
import java.util.ArrayList;

public final class StackPopOperation extends y71 {
    public static final StackPopOperation INSTANCE = new StackPopOperation(0, 1, 1);

    public StackPopOperation(int aux, int ops, int anchors) {
        super(aux, ops, anchors);
    }

    @Override
    public final void a(kc0 ints, CommandSink args, kr1 slots, ApplyContext changeList, z71 applier) {
        EventSession key = (EventSession) ints.d(0);
        q01 movableStates = changeList.i;
        if (movableStates != null) {
            PausedCompositionRemembers movableContentState = (PausedCompositionRemembers) movableStates.g(key);
            if (movableContentState != null) {
                ArrayList it = changeList.j;
                if (it != null) {
                    y01 removed = (y01) it.remove(it.size() - 1);
                    if (removed != null) {
                        changeList.e = removed;
                    }
                }
                movableStates.l(key);
            }
        }
    }
}
