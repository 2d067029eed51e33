/*
 * Answers two questions about the cores pack: which version code is installed, according to the
 * package manager, and which entry of the cached store catalogue lists its package. c checks the
 * installed version against the catalogue entry's minimum, with a floor of 3.
 */
package unnamed;

import java.util.Arrays;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

import androidx.core.content.pm.PackageInfoCompat;

/** The RetroArch cores pack (com.welrobex.cores) the hub delivers: the installed version and the store's entry for it. */
public final class ResourceList {
    private ResourceList() {}

    /** The installed cores pack's version code, or null when it is not installed. */
    public static Long installedVersion(Context context) {
        // Any failure yields null, including NameNotFoundException when the pack is absent.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.welrobex.cores", 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The loaded store catalogue's entry for the cores pack, or null before the catalogue has loaded. */
    public static ApkRequest currentRequest() {
        // The cache is read once into a local, so the loop sees a single list even if the cache is
        // replaced meanwhile.
        List catalog = GameStoreCatalog.cachedCatalog;
        if (catalog != null) {
            for (Object request : catalog) {
                // The first entry that lists the package wins.
                if (((ApkRequest) request).packages.contains("com.welrobex.cores")) {
                    return (ApkRequest) request;
                }
            }
        }
        return null;
    }

    /** The RetroArch packages whose variant picks the cores pack's ABI, most specific first. */
    public static final List a = Arrays.asList("com.retroarch.aarch64", "com.retroarch.ra32", "com.retroarch");

    /** Whether the cores pack is installed at a version the launcher accepts (the request's, at least 3). */
    public static boolean c(Context context, ApkRequest request) {
        Long installed = installedVersion(context);
        // The floor is 3 whatever the request says: minVersion 2 gives 3, minVersion 5 gives 5,
        // and a null request or null minVersion gives 3.
        long required = Math.max(request != null && request.minVersion != null ? request.minVersion : 3L, 3L);
        return installed != null && installed >= required;
    }
}
