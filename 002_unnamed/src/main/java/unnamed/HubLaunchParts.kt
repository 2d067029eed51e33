package unnamed

import android.content.Context
import android.content.Intent
import java.io.File

// What the tile launch consults: the store catalogue's entries (GameStoreCatalog's list) and the booster.
object AppServices {
    @JvmStatic
    val issues: List<ApkRequest>?
        get() = GameStoreCatalog.cachedCatalog

    @JvmField
    val booster = Booster()
}

// The booster's memory cleaning (MeasureBlock, off the caller's thread): the memory it freed, in MB.
class Booster {
    suspend fun boost(context: Context): Long = GameStoreCatalog.INSTANCE_1.measureElapsed(context)
}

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
