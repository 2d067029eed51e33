/*
 * Thin static wrappers over kotlin.io's File extensions for a file's extension, base name, and
 * reading and writing text.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** kotlin.io file helpers (kotlin.io.FilesKt). */
public final class c50 {
    private c50() {}

    public static String g0(File file) { return FilesKt.getExtension(file); }

    public static String h0(File file) { return FilesKt.getNameWithoutExtension(file); }

    public static String k0(File file, Charset charset) { return FilesKt.readText(file, charset); }

    /**
     * Always writes UTF-8 and replaces the whole file, while k0 reads with whatever charset it is
     * given.
     */
    public static void l0(File file, String text) { FilesKt.writeText(file, text, Charsets.UTF_8); }
}
