package unnamed;

/** Downloading: bytes done of the total, -1 when the size is unknown. */
public final class DownloadingStatus extends InstallStatus {
    public final long a;
    public final long b;

    public DownloadingStatus(long done, long total) {
        this.a = done;
        this.b = total;
    }
}
