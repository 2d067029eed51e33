/*
 * A Function1 with apply as a Java-friendly alias that just calls invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A Kotlin one-argument function; HidGamepadManager.applyReport calls it as apply. */
public interface Effect extends Function1 {
    default Object apply(Object value) { return invoke(value); }
}
