/*
 * Implements Compose's TwoWayConverter by returning the two functions it was given, neither
 * checked nor wrapped. For example, a ToFunctionA of kind 7 with a ToFunctionB of kind 23 makes a
 * Float converter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** TwoWayConverter(convertToVector, convertFromVector) for a value the hub animates. */
public final class TwoWayConverter implements androidx.compose.animation.core.TwoWayConverter {
    private final Function1 toVector;
    private final Function1 fromVector;

    public TwoWayConverter(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }

    @Override
    public Function1 getConvertToVector() {
        return toVector;
    }

    @Override
    public Function1 getConvertFromVector() {
        return fromVector;
    }
}
