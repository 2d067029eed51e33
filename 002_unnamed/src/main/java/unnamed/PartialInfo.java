/*
 * A value type: two instances are equal when the game id, file key and size all match, and
 * hashCode uses the same three fields.
 */
package unnamed;

/** What a .part.info file says: the game, the file key (its SHA-256, lower-cased) and the size. */
public final class PartialInfo {
    public final String gameId;
    public final String fileKey;
    public final long size;

    public PartialInfo(String gameId, String fileKey, long size) {
        this.gameId = gameId;
        this.fileKey = fileKey;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PartialInfo)) return false;
        PartialInfo other = (PartialInfo) o;
        return GroupUtil.equal(gameId, other.gameId) && GroupUtil.equal(fileKey, other.fileKey) && size == other.size;
    }

    @Override
    public int hashCode() {
        // String.valueOf turns a null id or key into "null" before hashing; Long.hashCode XORs the
        // size's high and low halves, so a size of 5 contributes 5.
        return (String.valueOf(gameId).hashCode() * 31 + String.valueOf(fileKey).hashCode()) * 31 + Long.hashCode(size);
    }
}
