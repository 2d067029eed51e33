/*
 * A coroutine-context element that carries a RecomposeContext, so code running in that context can
 * reach the node's items and its attached state; it is found under the shared KEY. The element
 * methods treat it as a one-element context and hand minus, plus and lookup to ContextOps. The
 * class also holds static helpers: two wrappers around Compose's focusRequester modifier and a
 * name resolver that is not supported.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.CoroutineContext;

public final class NodeContext implements StackTraceContext, ResultDelivery {
    public static final TypedKey KEY = new TypedKey((byte) 13);
    public final RecomposeContext node;

    public NodeContext(RecomposeContext node) {
        this.node = node;
    }

    @Override
    public final List collect(Integer num) {
        return this.node.collectItems();
    }

    @Override
    public final boolean isAttached() {
        return this.node.attached;
    }

    @Override
    public final ElementKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        // A single element folds by one application of the operation to the initial value and
        // itself.
        return operation.apply(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(ElementKey key) {
        return ContextOps.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext exceptionSuppressor) {
        return ContextOps.plusElement(this, exceptionSuppressor);
    }

    @Override
    public final ResultDelivery get(ElementKey key) {
        return ContextOps.getElement(this, key);
    }

    // The hub's rows (002): Modifier.focusRequester under the names they call it by.

    public static androidx.compose.ui.Modifier applyCleaner(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focus);
    }

    /**
     * Same modifier as applyCleaner, wrapped in the app's ComposeModifier type.
     */
    public static ComposeModifier modifierWith(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus) {
        return new ComposeModifier(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focus));
    }

    // TaggedFunction kind 7 (002): an item's name under the app's resources; it throws.

    public static Object resolveName(Item item, android.content.res.Resources resources) {
        throw new UnsupportedOperationException("resolveName");
    }
    // The hub's install card (002's ComposeBlockLambda): its row's arrangement (c) and its column's (d).

    public static final NoOpRenderObject c = new NoOpRenderObject(LayoutUtil.arrangeStart);
    public static final androidx.compose.foundation.layout.Arrangement.Vertical d = LayoutUtil.arrangeTop;
}
