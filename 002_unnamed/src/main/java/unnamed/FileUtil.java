/*
 * Static wrappers over Kotlin's file extensions. Reading lines and both write methods always use
 * UTF-8, while readText takes its charset from the caller.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** kotlin.io.FilesKt functions under the names the hub code calls them by (UTF-8 where the code gives no charset). */
public final class FileUtil {
    private FileUtil() {}

    public static String extension(File file) { return FilesKt.getExtension(file); }

    public static String nameWithoutExtension(File file) { return FilesKt.getNameWithoutExtension(file); }

    /**
     * Copies the lines into a new ArrayList, so callers may change the result freely; the whole
     * file is read into memory at once.
     */
    public static ArrayList readLines(File file) { return new ArrayList(FilesKt.readLines(file, Charsets.UTF_8)); }

    public static String readText(File file, Charset charset) { return FilesKt.readText(file, charset); }

    /**
     * Turns the CharSequence into a String and writes it like writeText, replacing whatever the
     * file held before.
     */
    public static void write(File file, CharSequence text) { FilesKt.writeText(file, text.toString(), Charsets.UTF_8); }

    public static void writeText(File file, String text) { FilesKt.writeText(file, text, Charsets.UTF_8); }

    /** A path split into its root and segments (kotlin.io's toComponents, as ComposeHelpers has it). */
    public static PathComponents parsePath(File file) { return ComposeHelpers.toPathComponents(file); }
}
