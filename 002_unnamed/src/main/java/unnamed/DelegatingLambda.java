/*
 * Replays a call to i7.a using the six values captured at construction, with a new composer and
 * recomputed flags supplied on each call. The second call argument is only unboxed. arg4 has bit 0
 * set and goes through FlagUtils.G, and arg5 is passed unchanged.
 */
package unnamed;

import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of compose ui's Popup (i7.a): provider, dismiss action, properties, content, changed and default bits. */
public final class DelegatingLambda implements Function2 {
    public final PopupPositionProvider arg0;
    public final Function0 arg1;
    public final PopupProperties arg2;
    public final MemoState arg3;
    public final int arg4;
    public final byte arg5;

    public DelegatingLambda(PopupPositionProvider selection, Function0 onClick, PopupProperties onLongClick, MemoState composableLambda, int sourceInfo, int changed) {
        this.arg0 = selection;
        this.arg1 = onClick;
        this.arg2 = onLongClick;
        this.arg3 = composableLambda;
        this.arg4 = sourceInfo;
        // Only the low 8 bits of changed are kept; for example, 0x1FF becomes -1.
        this.arg5 = (byte) changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        HubComposer composerValue = (HubComposer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set before conversion, so an arg4 of 6 is passed as 7 to FlagUtils.G.
        int newChanged = FlagUtils.G(this.arg4 | 1);
        i7.a(arg0, arg1, arg2, arg3, composerValue, newChanged, arg5);
        return x32.a;
    }
}
