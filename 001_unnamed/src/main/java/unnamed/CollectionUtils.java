/*
 * Static forwarders from Java to the Kotlin stdlib, Compose layout internals and a focus modifier.
 * Several appear under two names that behave identically, such as listOf and A, or addSuppressed
 * and b. The only state is two arrangement constants read at class load.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

/** Kotlin collection and stream functions under the names the code calls them by. */
public final class CollectionUtils {
    /**
     * Returns the size when items is a Collection and 10 otherwise, so a plain Iterable of unknown
     * length gets a starting-capacity guess of 10.
     */
    public static int sizeOrDefault(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    /**
     * Returns true only if destination changed; elements are added in iteration order.
     */
    public static boolean addAll(Iterable elements, java.util.Collection destination) { return CollectionsKt.addAll(destination, elements); }

    /**
     * Returns the number of bytes copied; neither stream is closed here.
     */
    public static long copyTo(InputStream in, OutputStream out, int bufferSize) { return ByteStreamsKt.copyTo(in, out, bufferSize); }

    public static java.util.List toList(Iterable items) { return CollectionsKt.toList(items); }

    public static List A(Object[] items) { return CollectionsKt.listOf(items); }

    public static List listOf(Object[] items) { return CollectionsKt.listOf(items); }

    /** Arrangement's placeCenter (foundation's internal name). */
    public static void K(int totalSize, int[] size, int[] outPosition, boolean reverse) { androidx.compose.foundation.layout.Arrangement.INSTANCE.placeCenter$foundation_layout(totalSize, size, outPosition, reverse); }

    public static void addSuppressed(Throwable cause, Throwable suppressed) { ExceptionsKt.addSuppressed(cause, suppressed); }

    // Under the item page's letters.

    /** Arrangement.Start and Arrangement.Top. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal c = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final TopArrangement d = TopArrangement.INSTANCE;

    /** focusRequester(focus). */
    public static ComposeModifier o(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focus) {
        // The Modifier that focusRequester returns is wrapped in a new ComposeModifier.
        return new ComposeModifier(LayoutUtil.focusRequester(modifier, focus));
    }

    /**
     * A read-only list holding just item.
     */
    public static List z(Object item) { return CollectionsKt.listOf(item); }

    public static void b(Throwable cause, Throwable suppressed) { ExceptionsKt.addSuppressed(cause, suppressed); }
}
