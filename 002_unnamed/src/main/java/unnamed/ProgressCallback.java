/*
 * Has a single method, called once per RomFile; any IOException it throws reaches the caller.
 */
package unnamed;

import java.io.IOException;

/** Downloads one file of a game into its .part file, reporting the progress (RomFileUtils.installDownloads). */
public interface ProgressCallback {
    void download(RomFile romFile) throws IOException;
}
