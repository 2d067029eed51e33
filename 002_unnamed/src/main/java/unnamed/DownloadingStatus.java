/*
 * Adds no state or behaviour of its own; it only gives InstallDownloading a second type name.
 */
package unnamed;

/** InstallDownloading under the item page's name: bytes so far of the total, -1 when the size is unknown. */
public final class DownloadingStatus extends InstallDownloading {
    public DownloadingStatus(long downloaded, long total) {
        super(downloaded, total);
    }
}
