/*
 * Static forwarders to CoroutineContext.Element's default get, minusKey and plus, so Java code can
 * reach them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines' CoroutineContext.Element defaults (get, minusKey, plus) under the holder name the copies call them by. */
public final class ContextOps {
    private ContextOps() {
    }

    /**
     * Gives the element itself when its key equals key, else null. A match whose element is not a
     * ResultDelivery fails the cast.
     */
    public static ResultDelivery getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        return (ResultDelivery) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /**
     * Yields the empty context when the key matches, otherwise the element unchanged.
     */
    public static CoroutineContext minusElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static void renderComposable(RecomposeContext composer, Object content) {
        throw new UnsupportedOperationException("renderComposable");
    }

    public static CoroutineContext plusElement(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }
}
