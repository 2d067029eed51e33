/*
 * Forwards string concatenation and quiet closing to the Kotlin and okhttp helpers.
 */
package unnamed;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;

/**
 * Kotlin's string template helper (Intrinsics.stringPlus) and okhttp's closeQuietly under the
 * names the code calls them by.
 */
public final class BooleanHashing {
    private BooleanHashing() {}

    /**
     * A null on either side is written as "null", so concat("id=", null) gives "id=null".
     */
    public static String concat(String text, Object value) { return Intrinsics.stringPlus(text, value); }

    public static void closeQuietly(Closeable resource) { Util.closeQuietly(resource); }
}
