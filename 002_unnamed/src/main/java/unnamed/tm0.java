/*
 * Stateless forwarders for equality and for launching an effect from the project's composer type.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics.areEqual; c is the runtime's LaunchedEffect(key, block). */
public final class tm0 {
    private tm0() {}

    /**
     * True when both arguments are null; otherwise it is first.equals(second).
     */
    public static boolean h(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /**
     * Unwraps composer.composer and passes 0 as the changed mask; LaunchedEffect restarts block
     * whenever key changes.
     */
    public static void c(Function2 block, HubComposer composer, Object key) { EffectsKt.LaunchedEffect(key, block, composer.composer, 0); }
}
