/*
 * Both constants are the same kotlin.Unit singleton, so either can be returned from a lambda that
 * yields Unit.
 */
package unnamed;

import kotlin.Unit;

/** kotlin.Unit under the names the code reads it by (UnitValue.INSTANCE, UnitValue.a). */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit a = Unit.INSTANCE;
}
