/*
 * Kotlin types and helpers of the game store: catalogue entries and their downloads, a saved
 * catalogue snapshot, licence grants and their cache, device checks, status messages and a memory
 * cleaner. ApkRequest picks the download for this device from its ApkSource list by
 * Build.SUPPORTED_ABIS, and its unsupported and blocking checks build on that pick. LicenseCache
 * holds the one piece of shared mutable state here, with its token read and reset synchronized on
 * the instance. Several fields repeat one constructor value under two names, so Java callers may
 * read either.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import java.io.File
import java.io.IOException

// One download of a store app, in the order GameStoreCatalog.parseCatalog passes the fields; the Java
// callers read the same fields under the letters the code uses (b = sha256, c = size, d = abis).
class ApkSource(
    @JvmField val url: String,
    sha256: String?,
    sizeBytes: Long?,
    abis: List<String>,
    @JvmField val versionCode: Long?,
    @JvmField val fileName: String?,
) {
    @JvmField val b: String? = sha256
    @JvmField val c: Long? = sizeBytes
    @JvmField val d: List<String> = abis
    /**
     * hash and size hold the same values as b and c, so Java code may read either pair and gets
     * the same result.
     */
    @JvmField val hash: String? = sha256
    @JvmField val size: Long? = sizeBytes
}

// One app of the store catalogue (game-apps.json), fields in the order parseCatalog passes them.
class ApkRequest(
    @JvmField val id: String,
    @JvmField val title: String,
    packageNames: List<String>,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long?,
    @JvmField val minSdk: Int?,
    @JvmField val iconUrl: String?,
    directDownloads: List<ApkSource>,
) {
    /**
     * c and packages are one list; d holds the version name and f the minimum SDK.
     */
    @JvmField val c: List<String> = packageNames
    @JvmField val packages: List<String> = packageNames
    @JvmField val d: String? = versionName
    @JvmField val f: Int? = minSdk
    /**
     * h is a fresh ArrayList copy, so later changes to the caller's list do not reach it.
     */
    @JvmField val h: ArrayList<ApkSource> = ArrayList(directDownloads)
    // The cores pack carries its catalogue version code as the least version the launcher accepts.
    @JvmField val minVersion: Long? = versionCode
    /**
     * names is a getter that reads c on every access.
     */
    val names: List<String> get() = c

    // The build for this device: the first checked download listing the most preferred ABI, else one without ABIs.
    fun b(): ApkSource? {
        // Only downloads with a sha256 are candidates; one with a null hash is never picked.
        val checked = h.filter { it.b != null }
        // SUPPORTED_ABIS lists the most preferred ABI first, so the outer loop decides: with ABIs
        // [arm64-v8a, armeabi-v7a] and downloads listing [armeabi-v7a] then [arm64-v8a], the
        // second download is returned.
        for (abi in Build.SUPPORTED_ABIS) checked.firstOrNull { abi in it.d }?.let { return it }
        // An ABI-free download is used only when no checked download names a supported ABI; with
        // no checked downloads at all the result is null.
        return checked.firstOrNull { it.d.isEmpty() }
    }

    // Downloads exist, but none for this device.
    fun a(): Boolean = h.isNotEmpty() && b() == null

    /**
     * Same as a(): true only when h has entries but b() finds none, so an app with no downloads is
     * never unsupported.
     */
    fun isUnsupported(): Boolean = a()

    /**
     * null when no download suits this device.
     */
    fun getDownloadUrl(): String? = b()?.url

    // Nothing of this app can be installed here: no build for the CPU, or an Android too old for it.
    fun isBlocking(): Boolean = a() || (minSdk != null && minSdk > Build.VERSION.SDK_INT)
}

// A store failure whose message is shown to the user as it is.
class GameStoreException(message: String) : IOException(message)

/**
 * Same shape as GameStoreException: an IOException that carries only its message.
 */
class FileCorruptException(message: String) : IOException(message)

/**
 * DownloadProgress is only another name for DownloadingStatus, not a new type.
 */
typealias DownloadProgress = DownloadingStatus

// The last catalogue text that parsed, kept beside the app's files so that it outlives a cleared cache.
object CatalogSnapshot {
    @JvmStatic
    fun save(context: Context, json: String) {
        // writeText replaces the file on each save, and runCatching swallows any failure, so a
        // failed save never reaches the caller.
        runCatching { File(context.filesDir, "game-apps.snapshot.json").writeText(json, Charsets.UTF_8) }
    }
}

// Java callers reach GameStoreCatalog.loadCatalog through its default-argument form (mask bit 1: forceRefresh).
object CatalogLoader {
    /**
     * The value 2 in defaults means forceRefresh was left at its default, so it is taken as false:
     * defaults 2 with forceRefresh true still loads without forcing, while defaults 0 passes
     * forceRefresh through.
     */
    @JvmStatic
    fun loadCatalog(context: Context, forceRefresh: Boolean, defaults: Int): List<ApkRequest> =
        GameStoreCatalog.loadCatalog(context, (defaults and 2) == 0 && forceRefresh)
}

// A games grant from the licensing endpoint: its token, expiry and the clocks when it was issued.
class LicenseGrant(
    @JvmField val token: String,
    @JvmField val expiresAt: Long,
    @JvmField val issuedAt: Long,
    @JvmField val issuedElapsed: Long,
    @JvmField val origin: String,
)

/**
 * GrantCache names the same class as LicenseCache.
 */
typealias GrantCache = LicenseCache

// The grant in force for this process. Its age is counted on the elapsed clock, so setting the wall clock
// back does not stretch a grant; a reboot (elapsed clock behind the issue time) drops it.
class LicenseCache {
    /**
     * null until a grant is stored, and set back to null by reset.
     */
    @JvmField var grant: LicenseGrant? = null

    @Synchronized
    fun tokenFor(nowSeconds: Long, elapsedSeconds: Long, origin: String): String? {
        val g = grant ?: return null
        // Age is counted on the elapsed clock since issue; a negative age means the elapsed clock
        // now reads less than issuedElapsed.
        val age = elapsedSeconds - g.issuedElapsed
        // A grant stored for another origin is never returned.
        if (g.origin != origin || age < 0L) return null
        // Both checks keep a 60-second margin, one on the issue time plus age and one on the wall
        // clock. With issuedAt 1000, expiresAt 2000 and age 900, 1000 + 900 + 60 = 1960 < 2000
        // passes; at age 950 it gives 2010 and the token is withheld whatever nowSeconds says.
        return if (g.issuedAt + age + 60L < g.expiresAt && nowSeconds + 60L < g.expiresAt) g.token else null
    }

    @Synchronized
    fun reset() {
        grant = null
    }

    /**
     * Same as reset: the grant is dropped, and tokenFor returns null until a new grant is stored.
     */
    fun invalidateLicenseToken() = reset()
}

// Which devices may ask for a games grant: one with a real Ethernet MAC, a serial or an Android id.
object DeviceEligibility {
    @JvmStatic
    fun isValidMac(mac: String): Boolean =
        Regex("[0-9a-f]{2}(:[0-9a-f]{2}){5}").matches(mac) && mac != "00:00:00:00:00:00" && mac != "ff:ff:ff:ff:ff:ff"

    @JvmStatic
    fun isEligible(eth0: String, serial: String, androidId: String): Boolean =
        isValidMac(eth0) || (serial.isNotBlank() && !serial.equals("unknown", ignoreCase = true)) || androidId.isNotBlank()
}

// The user's text for each status the licensing endpoint answers, "" for a failed request.
object LicenseMessages {
    @JvmStatic
    fun forStatus(status: String): String = when (status) {
        "not_eligible" -> "Эта приставка не может получить игры Game Store"
        "activation_required" -> "Приставка ещё не активирована. Повторите завтра"
        "pulse_stale", "awaiting_pulse" -> "Приставка ждёт подтверждения лицензии. Повторите позже"
        "revoked" -> "Лицензия на игры отозвана"
        "expired" -> "Срок лицензии на игры истёк"
        else -> "Лицензия на игры не подтверждена"
    }
}

// The booster's memory cleaning: the available memory in MB before (start) and after (end) the
// background processes of the other running apps are stopped, and how many apps were (closed).
class MeasureBlock(private val context: Context) {
    /**
     * Both readings are whole megabytes, rounded down by integer division.
     */
    @JvmField var start = 0L
    @JvmField var end = 0L
    @JvmField var closed = 0

    /**
     * Returns this so callers can read start, end and closed right away; a second call overwrites
     * start and end but keeps adding to closed.
     */
    fun measure(): MeasureBlock {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        start = availableMb(manager)
        // The apps it may end: those running but not in the foreground, other than the hub and the system's.
        val running = manager.runningAppProcesses.orEmpty()
            .filter { it.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE }
            .flatMap { it.pkgList?.toList() ?: listOf(it.processName) }
            .distinct()
        // A process with no package list is counted under its process name, and distinct keeps a
        // package shared by several processes from being asked twice.
        for (pkg in running) {
            // The hub itself and system apps are skipped; a package whose info cannot be read
            // counts as not a system app.
            if (pkg == context.packageName || isSystem(pkg)) continue
            // closed counts the calls that did not throw, not the apps that were seen to stop.
            if (runCatching { manager.killBackgroundProcesses(pkg) }.isSuccess) closed++
        }
        // end is read after every call, so end minus start is the memory gained, which can be zero
        // or negative when other apps allocate meanwhile.
        end = availableMb(manager)
        return this
    }

    private fun isSystem(pkg: String): Boolean =
        runCatching { (context.packageManager.getApplicationInfo(pkg, 0).flags and ApplicationInfo.FLAG_SYSTEM) != 0 }.getOrDefault(false)

    /**
     * Dividing by 1024 * 1024 turns bytes into MB: 1,610,612,736 bytes give 1536.
     */
    private fun availableMb(manager: ActivityManager): Long =
        ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }.availMem / (1024L * 1024L)
}
