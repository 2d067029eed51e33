/*
 * Forwards each value to callback only when it differs from the value forwarded before it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A callback that passes a value on only when it differs from the last one. */
public final class DistinctCallback implements Function1 {
    public final Function1 callback;
    /**
     * last starts at a private sentinel, so the first real value is forwarded.
     */
    private Object last = DistinctCallback.class;

    public DistinctCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        if (!GroupUtil.areEqual(last, value)) {
            last = value;
            callback.invoke(value);
        }
        // Returns Unit whether or not the value was forwarded.
        return kotlin.Unit.INSTANCE;
    }
}
