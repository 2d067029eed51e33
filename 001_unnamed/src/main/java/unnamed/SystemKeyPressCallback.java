/*
 * Press-state callback for one system key: it records the new pressed value in Compose state, then
 * forwards the key with that value to the shared key callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A SELECT/START key's press callback: lights the key and passes it to the key callback. */
public final class SystemKeyPressCallback implements Function1 {
    public final Function2 binaryOp;
    public final uu key;
    public final MutableState state;

    public SystemKeyPressCallback(Function2 binaryOp, uu key, MutableState state) {
        this.binaryOp = binaryOp;
        this.key = key;
        this.state = state;
    }

    @Override
    public Object invoke(Object pressed) {
        // The state is set first, so the key's highlight shows the same value that binaryOp
        // receives. pressed is passed through unchecked.
        state.setValue(pressed);
        binaryOp.invoke(key, pressed);
        return Unit.INSTANCE;
    }
}
