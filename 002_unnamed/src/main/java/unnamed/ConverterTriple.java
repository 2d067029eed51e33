/*
 * Holds two values and a kind byte. As a TwoWayConverter it hands out first as the to-vector
 * function and second as the from-vector function.
 */
package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;

/** A pair of values; kind 27 is a TwoWayConverter (to vector, from vector). */
public final class ConverterTriple implements TwoWayConverter {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ConverterTriple(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Function1 getConvertToVector() {
        // The cast runs on every call, so a pair used as a converter must hold two Function1
        // values.
        return (Function1) first;
    }

    @Override
    public Function1 getConvertFromVector() {
        return (Function1) second;
    }
}
