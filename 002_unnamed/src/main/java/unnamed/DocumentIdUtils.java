/*
 * Builds ids by joining the root and the path with a colon; for example, r1 plus Roms/a.bin gives
 * r1:Roms/a.bin.
 */
package unnamed;

/** Document ids of the hub's documents provider: the storage root's id, ':', the path below the root with '/'. */
public final class DocumentIdUtils {
    private DocumentIdUtils() {}

    public static String buildDocumentId(String rootId, String relativePath) {
        return rootId + ':' + relativePath;
    }
}
