/*
 * Turns an AnimationVector back into a value with ToFunctionA's converter table, shifted by 23:
 * kind 23 is Float and kind 27 is Offset.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The animation converters' from-vector halves (kinds 23..27, as ToFunctionA's 7..11). */
public final class ToFunctionB implements Function1 {
    public final byte kind;

    public ToFunctionB(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object vector) {
        return ToFunctionA.converter(kind - 23).getConvertFromVector().invoke(vector);
    }
}
