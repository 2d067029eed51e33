/*
 * Lists the left-side control modes; g exposes them as a list in declaration order.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** What the controller shows on the left (w30): the D-pad, the D-pad with a stick, or the stick. */
public enum ControlMode {
    DPAD,
    DPAD_STICK,
    STICK;

    /** The entries in order. */
    public static final List g = ArraysKt.asList(values());
}
