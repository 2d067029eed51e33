/*
 * Describes a ROM file and the platform it launches as, with duplicate field names over the same
 * two values. Game adds deletion, which runs a suspend job to completion on the calling thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** A ROM found in the library: its file and the platform it is launched as. */
public class Config {
    public final File romFile;
    public final ApkSpec spec;
    /** The same file and platform under the names My Games and the stats read. */
    public final File file;
    public final ApkSpec platform;
    public final String name;

    public Config(File romFile, ApkSpec spec) {
        this.romFile = romFile;
        this.spec = spec;
        this.file = romFile;
        this.platform = spec;
        // name is taken once, from the file name, at construction.
        this.name = romFile.getName();
    }

    /** The game chosen in My Games, to launch or delete. */
    public static final class Game extends Config {
        public Game(File file, ApkSpec spec) {
            super(file, spec);
        }

        /** Deletes the ROM and returns the bytes freed; a .cue takes its tracks that no other sheet names. */
        public long deleteFiles() throws IOException {
            try {
                // runBlocking with the Unconfined dispatcher holds this thread until the deletion
                // job returns its freed byte count, so the call blocks for the whole deletion.
                return (Long) BuildersKt.runBlocking(Dispatchers.getUnconfined(), new DeleteCueFilesContinuation(new FileEntry(file), null, (byte) 1));
            } catch (InterruptedException e) {
                // An interrupt while blocked is rethrown as IOException, so callers handle one
                // exception type.
                throw new IOException(e);
            }
        }
    }
}
