/*
 * Immutable entry of a file listing: the file, whether it is a directory, an optional platform and
 * a size.
 */
package unnamed;

import java.io.File;

/** An entry of the file explorer: a folder, or a file with its platform when it is a ROM. */
public final class FileRecord {
    public final File file;
    public final boolean isDirectory;
    public final boolean isFolder;
    public final ApkSpec platform;
    public final long size;

    public FileRecord(File file, boolean isDirectory, ApkSpec platform, long size) {
        this.file = file;
        this.isDirectory = isDirectory;
        // isFolder always equals isDirectory, since both come from the same argument.
        this.isFolder = isDirectory;
        this.platform = platform;
        this.size = size;
    }
}
