/*
 * Mutable holder pairing a ChunkHeader with a long offset.
 */
package unnamed;

public final class ChunkInfo {
    public ChunkHeader header;
    public long offset;
}
