/*
 * Works out a package's shared-storage access from the PackageManager and, on Android 11 and
 * later, from the app-op behind all-files access. resolveAccess gathers the requested permissions,
 * the granted subset of the two runtime storage permissions plus MANAGE_EXTERNAL_STORAGE, the
 * target SDK and the op mode. It then maps them to one StorageAccess value. A GRANTED outcome also
 * clears a per-package marker in private shared preferences, and each resolve is written to the
 * log.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Resolves what storage access a package currently has.
 */
public abstract class StorageAccessChecker {
    /**
     * Only these two runtime permissions count toward runtimeGranted; MANAGE_EXTERNAL_STORAGE is
     * appended separately when checking grants.
     */
    public static final List storagePermissions = ListUtil.listOf(new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    });

    /**
     * What {@code packageName}'s process can currently do about shared storage.
     * A package that cannot be looked up counts as granted.
     */
    public static StorageAccess resolveAccess(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pkgInfo;
        try {
            pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (Throwable e) {
            pkgInfo = null;
        }
        if (pkgInfo == null) {
            return StorageAccess.GRANTED;
        }

        String[] requestedPermissions = pkgInfo.requestedPermissions;
        // A package declaring no permissions gets an empty set, so every later contains check is
        // simply false.
        Set requested = requestedPermissions != null ? ArrayUtil.toSet(requestedPermissions) : null;
        if (requested == null) {
            requested = EmptyValueSet.INSTANCE;
        }

        ArrayList candidates = CollectionUtil.plus(storagePermissions, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ArrayList grantedList = new ArrayList();
        int size = candidates.size();
        for (int i = 0; i < size; i++) {
            Object permission = candidates.get(i);
            if (pm.checkPermission((String) permission, packageName) == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission);
            }
        }
        Set granted = CollectionUtil.toSet(grantedList);
        ApplicationInfo appInfo = pkgInfo.applicationInfo;
        // Without applicationInfo the target SDK is treated as 0, which keeps the all-files branch
        // below from being taken.
        int targetSdk = appInfo != null ? appInfo.targetSdkVersion : 0;

        // All-files access state; null when it cannot be told.
        Boolean allFilesAllowed = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && appInfo != null
                && requested.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            int uid = appInfo.uid;
            try {
                AppOpsManager appOps = ctx.getSystemService(AppOpsManager.class);
                if (appOps != null) {
                    // MODE_ALLOWED means TRUE and MODE_DEFAULT leaves the value null. Any other
                    // mode, such as MODE_IGNORED or MODE_ERRORED, means FALSE.
                    int opMode = AppOpsHelper.checkOp(appOps, uid, packageName);
                    if (opMode == AppOpsManager.MODE_ALLOWED) {
                        allFilesAllowed = Boolean.TRUE;
                    } else if (opMode != AppOpsManager.MODE_DEFAULT) {
                        allFilesAllowed = Boolean.FALSE;
                    }
                }
            } catch (Throwable e) {
                allFilesAllowed = null;
            }
        }

        // True when every requested runtime storage permission is granted.
        ArrayList requestedRuntime = new ArrayList();
        // Permissions the package never requested are skipped, so a package requesting neither
        // runtime permission counts as runtimeGranted.
        for (Object permission : storagePermissions) {
            if (requested.contains((String) permission)) {
                requestedRuntime.add(permission);
            }
        }
        boolean runtimeGranted = true;
        int runtimeCount = requestedRuntime.size();
        for (int i = 0; i < runtimeCount; i++) {
            if (!granted.contains((String) requestedRuntime.get(i))) {
                runtimeGranted = false;
                break;
            }
        }

        StorageAccess res;
        // This branch needs Android 11 or later on the device, a target SDK of at least 30 and a
        // request for MANAGE_EXTERNAL_STORAGE. Otherwise only the runtime permissions decide
        // between RUNTIME and GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && targetSdk >= Build.VERSION_CODES.R
                && requested.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            if (GroupUtil.areEqual(allFilesAllowed, Boolean.TRUE)) {
                res = StorageAccess.GRANTED;
            } else if (GroupUtil.areEqual(allFilesAllowed, Boolean.FALSE)) {
                res = StorageAccess.ALL_FILES;
            } else {
                if (allFilesAllowed != null) {
                    Logger.reportUnexpected();
                    return null;
                }
                // With an undetermined op mode the runtime grants decide. For example, a target-30
                // package holding every requested runtime permission but with a default op
                // resolves to GRANTED.
                res = runtimeGranted ? StorageAccess.GRANTED : StorageAccess.ALL_FILES;
            }
        } else if (!runtimeGranted) {
            res = StorageAccess.RUNTIME;
        } else {
            res = StorageAccess.GRANTED;
        }

        // A successful resolve invalidates any prior launcher-tried marker.
        if (res == StorageAccess.GRANTED) {
            // The key is the fixed prefix joined to the package name, so each package has its own
            // marker.
            ctx.getSharedPreferences("retroarch_storage", Context.MODE_PRIVATE)
                    .edit().remove("launcher_tried_".concat(packageName)).apply();
        }
        Log.i(
                "RetroArchStorage",
                new StringBuilder(packageName).append(" target=").append(targetSdk).append(" granted=").append(granted)
                        .append(" allFiles=").append(allFilesAllowed).append(" -> ").append(res).toString());
        return res;
    }
}
