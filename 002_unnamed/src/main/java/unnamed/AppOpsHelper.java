/*
 * Asks AppOpsManager for the all-files-access mode of one uid and package.
 */
package unnamed;

import android.app.AppOpsManager;

/** The all-files-access app-op query (API 30+), kept apart so older devices never load the call. */
public final class AppOpsHelper {
    private AppOpsHelper() {}

    public static int checkOp(AppOpsManager appOps, int uid, String packageName) {
        // Returns a mode such as MODE_ALLOWED or MODE_DEFAULT instead of throwing.
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, packageName);
    }
}
