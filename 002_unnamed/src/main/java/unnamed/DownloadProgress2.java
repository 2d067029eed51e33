/*
 * An immutable snapshot of one game's download; id is copied into packageName, so both names read
 * the same game.
 */
package unnamed;

/** A game download's progress as its row shows it: the game, the bytes done and the total (0: unknown). */
public final class DownloadProgress2 {
    public final String id;
    public final long downloaded;
    public final long total;
    /** The game's id under the name the cancel reads it by. */
    public final String packageName;

    public DownloadProgress2(String id, long downloaded, long total) {
        this.id = id;
        this.downloaded = downloaded;
        this.total = total;
        this.packageName = id;
    }
}
