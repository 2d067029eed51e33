/*
 * Returns the text after a file name's last dot, or an empty string when the name has no dot.
 */
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;

/** kotlin.io's File.extension under the name the hub code calls it by. */
public final class FileNameHelpers {
    private FileNameHelpers() {}

    public static String extension(File file) { return FilesKt.getExtension(file); }
}
