package unnamed

import android.content.Context
import android.content.Intent
import java.io.File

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
            val intent = pm.getLeanbackLaunchIntentForPackage(name as String) ?: pm.getLaunchIntentForPackage(name) ?: continue
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
        return false
    }
}
