/*
 * Click handler for a DownloadEntry, with four outcomes. It confirms a pending removal, shows a
 * toast for an entry whose package is already in the installedPackages set, stops the entry's
 * running download, or launches CancelDownloadJob. The constructor captures the scope, the
 * context, the FileStore and holders read with getValue and written with setValue, and invoke
 * passes most of them to the job it launches. The pending-uninstall holder is cleared on every
 * path.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PackageRemovalAction implements Function1 {
    public final CoroutineScope scope;
    public final Context context;
    public final w01 pendingUninstall;
    public final w01 installedPackages;
    public final w01 progressState;
    public final w01 jobState;
    public final w01 errorState;
    public final w01 downloadSession;
    public final w01 downloadProgress;
    public final w01 cancelRequested;
    public final FileStore fileStore;
    public final Set activePackages;
    public final w01 versionState;
    public final Map headers;
    public final Function2 settings;
    public final w01 statusState;
    public final w01 updateState;

    public PackageRemovalAction(CoroutineScope coroutineScope, Context context, w01 mutableState, w01 mutableState2, w01 mutableState3, w01 mutableState4, w01 mutableState5, w01 mutableState6, w01 mutableState7, w01 mutableState8, FileStore fileStore, Set set, w01 mutableState9, Map map, Function2 composableFunction, w01 mutableState10, w01 mutableState11) {
        this.scope = coroutineScope;
        this.context = context;
        this.pendingUninstall = mutableState;
        this.installedPackages = mutableState2;
        this.progressState = mutableState3;
        this.jobState = mutableState4;
        this.errorState = mutableState5;
        this.downloadSession = mutableState6;
        this.downloadProgress = mutableState7;
        this.cancelRequested = mutableState8;
        this.fileStore = fileStore;
        this.activePackages = set;
        this.versionState = mutableState9;
        this.headers = map;
        this.settings = composableFunction;
        this.statusState = mutableState10;
        this.updateState = mutableState11;
    }

    /**
     * The branches are tested in order, and each returns unit after a single action.
     */
    @Override
    public final Object invoke(Object object) {
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        w01 mutableState = this.pendingUninstall;
        w01 mutableState2 = this.installedPackages;
        w01 mutableState3 = this.progressState;
        w01 mutableState4 = this.jobState;
        w01 mutableState5 = this.errorState;
        w01 mutableState6 = this.downloadSession;
        w01 mutableState7 = this.downloadProgress;
        w01 mutableState8 = this.cancelRequested;
        FileStore fileStore = this.fileStore;
        Set set = this.activePackages;
        w01 mutableState9 = this.versionState;
        Map map = this.headers;
        Function2 composableFunction = this.settings;
        w01 mutableState10 = this.statusState;
        w01 mutableState11 = this.updateState;
        DownloadEntry downloadEntry = (DownloadEntry) object;
        Object unit = x32.a;

        String pendingPackageName = (String) mutableState.getValue();
        final String packageName = downloadEntry.packageName;
        // On confirmation, the package is added to the removing set before RemovePackageJob is
        // launched.
        if (GroupUtil.isEqual(pendingPackageName, packageName)) {
            // Because the name is in the set before the job is launched, a click on the same entry
            // while the job runs reaches the toast branch instead of starting a second job.
            mutableState.setValue(null);
            mutableState2.setValue(SetOps.plus((Set) mutableState2.getValue(), packageName));
            AppHelpers.launch(coroutineScope, null, new RemovePackageJob(downloadEntry, context, mutableState2, mutableState3, coroutineScope, mutableState4, mutableState5, null), 3);
            return unit;
        }

        // Any other click dismisses a pending confirmation, whichever package it named.
        mutableState.setValue(null);

        Set installedPackagesSet = (Set) mutableState2.getValue();

        // A package already in the installedPackages set only shows a short toast (duration 0 is
        // LENGTH_SHORT).
        if (installedPackagesSet.contains(packageName)) {
            Toast.makeText(context, "«" + downloadEntry.label + "» удаляется…", 0).show();
            return unit;
        }

        DownloadSession downloadSessionValue = (DownloadSession) mutableState6.getValue();
        DownloadProgress2 downloadProgressValue = (DownloadProgress2) mutableState7.getValue();

        String downloadingPackageName = null;
        if (downloadProgressValue != null) {
            downloadingPackageName = downloadProgressValue.packageName;
        }

        // This path needs both progress naming this package and a live session; a match without a
        // session falls through to CancelDownloadJob.
        if (GroupUtil.isEqual(downloadingPackageName, packageName) && downloadSessionValue != null) {
            // cancelRequested is set first. Both shared connections are then disconnected,
            // whichever one serves this package, each in its own try so a failure on one does not
            // skip the other. The session is cancelled last.
            mutableState8.setValue(Boolean.TRUE);

            Object httpLock = RomDownloader.lock;
            try {
                HttpURLConnection active = GameStoreCatalog.activeConnection;
                if (active != null) {
                    active.disconnect();
                }
            } catch (Throwable throwable) {
                /* ignored */
            }
            try {
                HttpURLConnection active = RomDownloader.activeConnection;
                if (active != null) {
                    active.disconnect();
                }
            } catch (Throwable throwable) {
                /* ignored */
            }

            downloadSessionValue.cancel(null);
            return unit;
        }

        // Reached when this entry is not pending confirmation, is not in the installedPackages set
        // and has no running download with a session.
        AppHelpers.launch(coroutineScope, null, new CancelDownloadJob(downloadEntry, context, coroutineScope, mutableState2, fileStore, set, mutableState9, mutableState6, map, composableFunction, mutableState7, mutableState8, mutableState10, mutableState11, mutableState3, mutableState4, mutableState5, null), 3);
        return unit;
    }
}
