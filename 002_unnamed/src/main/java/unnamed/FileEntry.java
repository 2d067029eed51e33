/*
 * Wraps a single File in an immutable holder so it can travel as one value.
 */
package unnamed;

import java.io.File;

/**
 * A file of the ROM library that a request (is it a file? delete it) is about; see
 * DeleteCueFilesContinuation.
 */
public final class FileEntry {
    public final File file;

    public FileEntry(File file) {
        this.file = file;
    }
}
