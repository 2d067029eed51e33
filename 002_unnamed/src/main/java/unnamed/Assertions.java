/*
 * Holds the store download's shared state, a lock and the live connection, and checks a downloaded
 * file against the catalogue's SHA-256. It also forwards Kotlin's function-arity cast check,
 * listOf and launch.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's cast check to a function type of an arity (TypeIntrinsics) and listOf under the names the code calls them by. */
public final class Assertions {
    private Assertions() {}

    /** One store APK download at a time. */
    public static final Object lock = new Object();

    /** The store download in progress, disconnected by the item page's cancel. */
    public static volatile HttpURLConnection connection;

    /** Whether the file's SHA-256 is the one the catalogue gives; a source without one is never taken as checked. */
    public static boolean verify(ApkSource source, File file) throws IOException, NoSuchAlgorithmException {
        // With no expected hash, the check fails and the file is not even read.
        if (source.b == null) {
            return false;
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(file)) {
            // Reading in 128 KiB chunks keeps memory use fixed however large the APK is.
            byte[] buffer = new byte[128 * 1024];
            for (int read; (read = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x formats a negative byte as unsigned, so -1 becomes "ff" and 10 becomes "0a",
            // giving 64 characters in all.
            hex.append(String.format("%02x", b));
        }
        // Case is ignored, so an uppercase catalogue hash matches the lowercase digest.
        return hex.toString().equalsIgnoreCase(source.b);
    }

    /**
     * The argument order is reversed: arity comes first here, while TypeIntrinsics takes the
     * function first.
     */
    public static Object checkArity(int arity, Object function) { return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity); }

    public static List listOf(Object element) { return CollectionsKt.listOf(element); }

    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }

    /** kotlinx.coroutines' launch in a scope of the given context (GlobalScope's), start left default (mask 2). */
    public static kotlinx.coroutines.Job launch(kotlin.coroutines.CoroutineContext scope, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, int mask) {
        // The lambda is a CoroutineScope whose context is scope; mask is ignored and start is
        // always DEFAULT.
        return kotlinx.coroutines.BuildersKt.launch(() -> scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
