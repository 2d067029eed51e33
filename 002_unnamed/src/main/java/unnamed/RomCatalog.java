/*
 * Keeps both lists by reference: entries and catalogEntries are the very same objects as games and
 * systemFiles, so a change made through one name shows through the other.
 */
package unnamed;

import java.util.List;

/** The store's ROM catalogue: its games and the system files they need (GameRomsLoader.cache). */
public final class RomCatalog {
    public final List games;
    public final List systemFiles;
    /** The same lists under the names the clean-up reads. */
    public final List entries;
    public final List catalogEntries;

    public RomCatalog(List games, List systemFiles) {
        this.games = games;
        this.systemFiles = systemFiles;
        this.entries = games;
        this.catalogEntries = systemFiles;
    }
}
