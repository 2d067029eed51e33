/*
 * Exposes the shared catalogue cache and one Booster. The Booster either turns a MeasureBlock
 * measurement into a CleanupReport or hands timed cleaning to GameStoreCatalog.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The hub's services its screens and launches share: the store catalogue's entries (GameStoreCatalog's list) and the booster.
object AppServices {
    @JvmStatic
    val issues: List<ApkRequest>?
        get() = GameStoreCatalog.cachedCatalog

    @JvmField
    val booster = Booster()
}

/** The booster: ends the background apps it may end and reports the memory it freed. */
class Booster {
    /** One cleaning (MeasureBlock): memory before and after, and the apps ended. */
    fun clean(context: Context): CleanupReport {
        // measure() runs once, and its start, end and closed values are copied unchanged into the
        // report.
        val measure = MeasureBlock(context).measure()
        return CleanupReport(measure.start, measure.end, measure.closed)
    }

    /** Cleans off the caller's thread; the memory freed, in MB. */
    suspend fun boost(context: Context): Long = GameStoreCatalog.INSTANCE_1.measureElapsed(context)
}
