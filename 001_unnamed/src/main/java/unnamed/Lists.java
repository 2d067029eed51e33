/*
 * Static forwarders to Kotlin's list functions for Java callers. lazyColumn takes the Compose
 * compiler's full calling shape and passes the padding, arrangement, content lambda and composer
 * on to HubComposePartsKt.lazyColumn.
 */
package unnamed;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers (forwarding to the Kotlin library). */
public final class Lists {
    /**
     * Gives null for an empty list, whereas first throws NoSuchElementException.
     */
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }

    public static Object first(List list) { return CollectionsKt.first(list); }
    public static List of(Object[] items) { return CollectionsKt.listOf(items); }

    /** LazyColumn with the hub's content padding and arrangement; content fills its LazyListScope. */
    public static void lazyColumn(Object modifier, Object state, PaddingValues contentPadding, Arrangement.Vertical arrangement, Object alignment,
            Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content, ComposerAdapter composer, int changed, int defaults) {
        HubComposePartsKt.lazyColumn(contentPadding, arrangement, content, composer);
    }
}
