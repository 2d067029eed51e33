/*
 * One class serves both directions: expanded receives true only when kind is 0, so any other kind
 * value closes the menu, and repeated calls just write the same value again.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens (kind 0) or closes (kind 1) the face-layout menu. */
public final class FaceLayoutMenuToggle implements Function0 {
    public final MutableState expanded;
    public final byte kind;

    public FaceLayoutMenuToggle(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(kind == 0);
        return Unit.INSTANCE;
    }
}
