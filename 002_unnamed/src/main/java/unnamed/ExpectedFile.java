/*
 * Immutable record of a game id, a file key and a size; size is a boxed Long, so it may be null.
 */
package unnamed;

/** A .part file the clean-up expects: the game it belongs to, its file key and its size. */
public final class ExpectedFile {
    public final String gameId;
    public final String fileKey;
    public final Long size;

    public ExpectedFile(String gameId, String fileKey, Long size) {
        this.gameId = gameId;
        this.fileKey = fileKey;
        this.size = size;
    }
}
