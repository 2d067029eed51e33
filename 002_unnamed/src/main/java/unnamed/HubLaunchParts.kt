/*
 * Static entry points that the launch and hub code calls: each one forwards to a single call
 * elsewhere or does a short package-manager or file lookup. The emulator profile, the playlist
 * rewrite and the pad-state message are each passed through unchanged. Stale-file cleanup runs on
 * its own coroutine. The cores checks depend on the cores directory: without it, every check
 * reports the pack as absent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// RetroArch started without a ROM takes the same profile step as a ROM launch (no platform).
object LaunchExtras {
    @JvmStatic
    fun fill(context: Context, intent: Intent, pkg: String, coresDir: File?, spec: ApkSpec?): Boolean =
        RetroArchProfile.prepareProfile(context, intent, pkg, coresDir, spec)
}

// The remote pad's state told to the paired G-Pad before RetroArch starts.
object LaunchNotifier {
    @JvmStatic
    fun update(context: Context, active: Boolean) = RemotePad.sendPadState(context, active)
}

// An item counts as resolved (present on the box) as the home marks it: no packages, or one of them installed.
object HubItemRules {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun isResolved(item: HubItem, installed: Set<*>): Boolean = HubScreen.allTagsMatch(item, installed as Set<String>)
}

// The cores pack's packages (the hub's "retroarch-cores" item).
object InstalledPackages {
    @JvmStatic
    fun list(): List<*> = (HubCatalog.retroArchCores.action as ListAction).packages
}

// A ListAction launches the first of its packages that the box can start; false when none is installed.
object AppInstallChecker {
    @JvmStatic
    fun isAnyInstalled(context: Context, packages: List<*>): Boolean {
        val pm = context.packageManager
        for (name in packages) {
            // The leanback intent is tried first, so a TV entry wins over the ordinary launcher
            // entry. A package with neither intent is skipped, so an empty list, or one where
            // nothing is installed, falls through to false.
            val intent = pm.getLeanbackLaunchIntentForPackage(name as String) ?: pm.getLaunchIntentForPackage(name) ?: continue
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
        return false
    }
}
// The cores pack (com.welrobex.cores) as RetroArch's platforms need it.
object RetroArchCores {
    // Every core library a RetroArch platform is launched with.
    @JvmStatic
    fun requiredCores(): List<String> =
        ApkSpec.values().filter { it.emulator == EmulatorBackend.RETROARCH }.mapNotNull { it.coreLibName }.distinct()

    @JvmStatic
    fun areInstalled(context: Context, cores: List<String>): Boolean {
        val dir = EmulatorLauncher.getCoresDirectory(context) ?: return false
        // Each name gets the lib prefix, so core foo must be the regular file libfoo in that
        // directory. An empty list gives true.
        return cores.all { File(dir, "lib$it").isFile }
    }
}

// A cores pack older than the launcher accepts (its version code), or null when there is none.
object LegacyCoreDetector {
    @JvmStatic
    fun a(context: Context): Long? {
        val installed = ResourceList.installedVersion(context) ?: return null
        // The requirement never drops below 3. With no request, or a minVersion of 2, it is 3, so
        // installed 2 is returned and installed 3 gives null. A minVersion of 5 makes installed 4
        // count as legacy.
        val required = maxOf(ResourceList.currentRequest()?.minVersion ?: 3L, 3L)
        return if (installed < required) installed else null
    }
}

// RetroArch's playlists made to point at the cores pack before RetroArch starts.
object LaunchPreparer {
    @JvmStatic
    fun prepare(context: Context) = RetroArchPlaylistFixer.INSTANCE.fixPlaylists(context)

    /** The stale downloads' files removed (StaleFilesCleanupTask) on the IO threads of the launch's scope; the launch does not wait. */
    @JvmStatic
    fun cleanUp(scope: CoroutineScope, context: Context, profile: Profile) =
        scope.launch(Dispatchers.IO) { StaleFilesCleanupTask(context, profile) {}.run() }
}
