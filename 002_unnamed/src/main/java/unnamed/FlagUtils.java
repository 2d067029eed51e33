/*
 * Adapters from the hub's composable call shapes to its own lazy list functions and to the
 * runtime's changed-flag update.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** LazyColumn and LazyRow under the hub's holder name; the arguments left null or false keep their defaults. */
public final class FlagUtils {
    public static void lazyColumn(Modifier modifier, Object state, Insets contentPadding, SpacedArrangement arrangement, Object alignment,
            Object flingBehavior, boolean reverseLayout, Object overscroll, Function1 content, HubComposer composer, int changed, int defaults) {
        // A null modifier becomes the empty Modifier.Companion; only padding values, arrangement,
        // content and composer are passed on, with a changed mask of 0, and the other arguments
        // are not read. contentPadding and arrangement must be non-null, as their fields are read
        // directly.
        HubPartsKt.hubLazyColumn(modifier != null ? modifier : Modifier.Companion, contentPadding.values, arrangement.arrangement, content, composer.composer, 0);
    }

    public static void lazyRow(Modifier modifier, Object state, Insets contentPadding, SpacedArrangement arrangement, Object alignment,
            Object flingBehavior, boolean reverseLayout, Object overscroll, Function1 content, HubComposer composer, int changed) {
        // Same shape as lazyColumn: a null modifier falls back to the empty Modifier, and only
        // padding, arrangement, content and composer reach hubLazyRow.
        HubPartsKt.hubLazyRow(modifier != null ? modifier : Modifier.Companion, contentPadding.values, arrangement.arrangement, content, composer.composer, 0);
    }

    /** The runtime's updateChangedFlags, as restart lambdas hand their changed bits on. */
    public static int G(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Gives the same result as G; both hand the flags straight to updateChangedFlags.
     */
    public static int adjustFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
