/*
 * A value state: two instances are equal when downloaded and total both match.
 */
package unnamed;

/** Downloading: bytes so far of the total, -1 when the size is unknown. */
public class InstallDownloading extends InstallState {
    public final long downloaded;
    public final long total;

    public InstallDownloading(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InstallDownloading && ((InstallDownloading) other).downloaded == downloaded && ((InstallDownloading) other).total == total;
    }

    @Override
    public int hashCode() {
        // For downloaded 5 and total 10: Long.hashCode(5) * 31 + Long.hashCode(10) = 155 + 10 =
        // 165.
        return Long.hashCode(downloaded) * 31 + Long.hashCode(total);
    }
}
