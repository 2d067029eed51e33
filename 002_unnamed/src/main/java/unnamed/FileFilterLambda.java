/*
 * One FileFilter class whose variant byte picks which test accept runs.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** File filters of RetroArchPlaylistFixer: variant 1 takes folders, variant 2 the .lpl playlists. */
public final class FileFilterLambda implements FileFilter {
    public final byte variant;

    public FileFilterLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final boolean accept(File file) {
        // Variant 1 keeps directories; every other variant, not only 2, keeps regular files whose
        // extension is lpl in any letter case, so Games.LPL passes and Games.lpl.bak does not.
        switch (this.variant) {
            case 1:
                return file.isDirectory();
            default:
                return file.isFile() && FileUtil.extension(file).equalsIgnoreCase("lpl");
        }
    }
}
