/*
 * Holds the Unit singleton as a static constant; the private constructor blocks instances.
 */
package unnamed;

import kotlin.Unit;

/** kotlin.Unit (x32.a). */
public final class x32 {
    private x32() {}

    public static final Unit a = Unit.INSTANCE;
}
