package unnamed;

import android.os.Build;

import java.util.List;

/**
 * One app of the store catalogue, with the members the home screen reads (the store's issue
 * completes it): its packages, version, least Android version and the download for this box.
 */
public final class ApkRequest {
    public final List packages;
    public final String versionName;
    public final Integer minSdk;
    /** The download for this box's CPU, or null. */
    private final String downloadUrl;
    private final boolean hasDownloads;

    public ApkRequest(List packages, String versionName, Integer minSdk, String downloadUrl, boolean hasDownloads) {
        this.packages = packages;
        this.versionName = versionName;
        this.minSdk = minSdk;
        this.downloadUrl = downloadUrl;
        this.hasDownloads = hasDownloads;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /** Downloads exist, but none for this box. */
    public boolean isUnsupported() {
        return hasDownloads && downloadUrl == null;
    }

    /** Nothing of this app can be installed here: no build for the CPU, or an Android too old for it. */
    public boolean isBlocking() {
        return isUnsupported() || (minSdk != null && minSdk > Build.VERSION.SDK_INT);
    }
}
