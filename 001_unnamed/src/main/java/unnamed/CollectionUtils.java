package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

/** Kotlin collection and stream functions under the names the code calls them by. */
public final class CollectionUtils {
    public static int sizeOrDefault(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }

    public static boolean addAll(Iterable elements, java.util.Collection destination) { return CollectionsKt.addAll(destination, elements); }
    public static long copyTo(InputStream in, OutputStream out, int bufferSize) { return ByteStreamsKt.copyTo(in, out, bufferSize); }

    public static java.util.List toList(Iterable items) { return CollectionsKt.toList(items); }
}
