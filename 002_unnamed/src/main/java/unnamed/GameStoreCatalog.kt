/*
 * Loads the game catalog and authorizes licensed APK downloads, and also carries small layout and
 * window helpers whose behaviour depends on the id byte. Catalog text moves from the cache file,
 * the network or memory through parseCatalog, which drops disabled apps, apps without package
 * names and download links with a disallowed scheme. A download URL is checked against the origin
 * from getCatalogUrl before authorizeDownload asks fetchLicenseToken for a token.
 * fetchLicenseToken reuses the shared licenseCache or posts a "check" request through
 * postLicenseRequest, followed by an "activate" request if needed. Companion fields cachedCatalog,
 * licenseCache and activeConnection are shared by all instances, and the "games_license"
 * preferences record when activation was last attempted.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.DisplayCutout
import android.view.View
import android.widget.Magnifier
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.NetworkInterface
import java.net.URI
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.Throws
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Only c and toString read id; every other member behaves the same for every instance.
 */
class GameStoreCatalog(
    val id: Byte,
) : WindowBoundsCalculator {

	fun a(): Boolean {
		return false
	}

	fun b(): Density {
		return DEFAULT_DENSITY
	}

	// Window bounds read through hidden Configuration/DisplayInfo fields, with display-size fallbacks.
	fun c(activity: Activity): Rect {
		// Id 2 (LEGACY_BOUNDS) reads app bounds and widens them. Any other id reads the full
		// window bounds and falls back to LEGACY_BOUNDS.c, which takes the id 2 branch, so the
		// fallback cannot loop.
		when (id.toInt()) {
			2 -> {
				val rect = Rect()
				val configuration = activity.resources.configuration
				try {
					val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
					declaredField.isAccessible = true
					val windowConfiguration = declaredField.get(configuration)
					// The multi-window case keeps the window's own bounds. Otherwise the app
					// bounds are taken and may be widened below to reach the real display edges.
					if (activity.isInMultiWindowMode) {
						val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
						rect.set(bounds as Rect)
					} else {
						val bounds = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds").invoke(windowConfiguration)
						rect.set(bounds as Rect)
					}
				} catch (e: Exception) {
					// Only the four reflection failures are logged and replaced by the display's
					// rect size; any other exception reaches the caller.
					if (e !is NoSuchFieldException && e !is NoSuchMethodException &&
						e !is IllegalAccessException && e !is InvocationTargetException
					) {
						throw e
					}
					Log.w("WindowMetrics", e)
					activity.windowManager.defaultDisplay.getRectSize(rect)
				}
				val defaultDisplay = activity.windowManager.defaultDisplay
				val point = Point()
				// The real size includes system bars and is the reference for both widening passes
				// below.
				defaultDisplay.getRealSize(point)
				if (!activity.isInMultiWindowMode) {
					// Extend the bounds over the navigation bar when it sits at an edge of the real display.
					val resources = activity.resources
					val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
					// Without the resource, the height is 0, so each check below compares the rect
					// edges directly with the real size and changes nothing.
					val navigationBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
					// At most one edge moves. Example: real 1920x1080, rect bottom 1032 and bar 48
					// give 1032+48 == 1080, so bottom becomes 1080. A left edge equal to the bar
					// height means the bar sits on the left, so left resets to 0.
					if (rect.bottom + navigationBarHeight == point.y) {
						rect.bottom = rect.bottom + navigationBarHeight
					} else if (rect.right + navigationBarHeight == point.x) {
						rect.right = rect.right + navigationBarHeight
					} else if (rect.left == navigationBarHeight) {
						rect.left = 0
					}
				}
				// The cutout pass runs only when the rect still falls short of the real size in
				// either dimension and the activity is not in multi-window mode.
				if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode) {
					var cutout: DisplayCutout? = null
					try {
						val constructor = Class.forName("android.view.DisplayInfo").getConstructor()
						constructor.isAccessible = true
						val displayInfo = constructor.newInstance()
						// The hidden getDisplayInfo fills a fresh DisplayInfo. The cutout stays
						// null when the field holds anything other than a DisplayCutout.
						val getDisplayInfo = defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
						getDisplayInfo.isAccessible = true
						getDisplayInfo.invoke(defaultDisplay, displayInfo)
						val cutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
						cutoutField.isAccessible = true
						val value = cutoutField.get(displayInfo)
						if (value is DisplayCutout) {
							cutout = value
						}
					} catch (e: Exception) {
						// On these reflection failures, the cutout stays null and the rect is
						// returned without cutout adjustment.
						if (e !is ClassNotFoundException && e !is NoSuchMethodException &&
							e !is NoSuchFieldException && e !is IllegalAccessException &&
							e !is InvocationTargetException && e !is InstantiationException
						) {
							throw e
						}
						Log.w("WindowMetrics", e)
					}
					if (cutout != null) {
						// Each edge that sits exactly one safe inset inside the real edge is
						// pushed out to it. Example: real width 2400, right 2310, safeInsetRight
						// 90 gives right 2400; top 80 with safeInsetTop 80 gives top 0.
						if (rect.left == cutout.safeInsetLeft) {
							rect.left = 0
						}
						if (point.x - rect.right == cutout.safeInsetRight) {
							rect.right = cutout.safeInsetRight + rect.right
						}
						if (rect.top == cutout.safeInsetTop) {
							rect.top = 0
						}
						if (point.y - rect.bottom == cutout.safeInsetBottom) {
							rect.bottom = cutout.safeInsetBottom + rect.bottom
						}
					}
				}
				return rect
			}
			else -> {
				val configuration = activity.resources.configuration
				return try {
					val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
					declaredField.isAccessible = true
					val windowConfiguration = declaredField.get(configuration)
					val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
					Rect(bounds as Rect)
				} catch (e: Exception) {
					if (e !is NoSuchFieldException && e !is NoSuchMethodException &&
						e !is IllegalAccessException && e !is InvocationTargetException
					) {
						throw e
					}
					Log.w("WindowMetrics", e)
					LEGACY_BOUNDS.c(activity)
				}
			}
		}
	}

	// Two NaN floats packed into one long value.
	fun d(): Long {
		return 9205357640488583168L
	}

	fun e(newValue: Any?, oldValue: Any?): Boolean {
		return false
	}

	fun f(context: Context): Float {
		return context.resources.displayMetrics.density
	}

	/**
	 * Every argument except view is ignored, so the magnifier is built with platform defaults.
	 */
	fun g(
		view: View,
		useTextDefault: Boolean,
		style: Long,
		sourceCenterInView: Float,
		magnifierCenterInView: Float,
		sizeIsSpecified: Boolean,
		density: Density,
		cornerRadius: Float,
	): Magnifier {
		return Magnifier(view)
	}

	fun getLayoutDirection(): LayoutDirection {
		return LAYOUT_DIRECTION
	}

	// The Bearer token is only attached to file downloads on the catalog origin.
	@Throws(IOException::class)
	fun authorizeDownload(context: Context, connection: HttpURLConnection, downloadUrl: String): Boolean {
		val trustedOrigin = getCatalogUrl(context)
		// Encoded separators, encoded dots and backslashes are rejected before the URI is parsed.
		val rawTarget = downloadUrl.substringBefore('?')
		// Matching is case-insensitive. Only the part before '?' is inspected, so these encodings
		// are still allowed in query parameters.
		if (Regex("(?i)%2f|%5c|%2e").containsMatchIn(rawTarget) || rawTarget.contains('\\')) return false
		val target = runCatching { URI(downloadUrl) }.getOrNull() ?: return false
		// URLs with user info, and URIs with no path (such as opaque ones), are refused.
		if (target.rawUserInfo != null || target.rawPath == null) return false
		val targetOrigin = "${target.scheme}://${target.host}${if (target.port == -1) "" else ":${target.port}"}"
		if (targetOrigin != trustedOrigin || (target.scheme != "https" && !trustedOrigin.startsWith("http://"))) return false
		val targetPath = target.rawPath
		val pathSegments = targetPath.split('/')
		if (!targetPath.startsWith("/api/store/files/")) return false
		// Dot segments are refused here and their encoded forms at the earlier check, so a path
		// cannot climb out of the files prefix.
		if (pathSegments.any { it == "." || it == ".." }) return false
		// With redirects off, the response comes from this exact URL and not from a redirect
		// target.
		connection.instanceFollowRedirects = false
		// This call may hit the network and throw GameStoreException. It runs only after every URL
		// check has passed, and it may trigger activation.
		connection.setRequestProperty("Authorization", "Bearer ${fetchLicenseToken(context, allowActivation = true)}")
		return true
	}

	// Returns a cached grant for the catalog origin, or requests a new one from the licensing endpoint.
	@Throws(IOException::class)
	@Synchronized
	fun fetchLicenseToken(context: Context, allowActivation: Boolean): String {
		// @Synchronized locks only this instance, while licenseCache is shared by all instances;
		// the write below therefore also locks the cache.
		val base = getCatalogUrl(context)
		val cache = licenseCache
		// tokenFor receives wall-clock seconds, monotonic seconds and the origin. A non-null
		// result returns with no network request, and reset runs before any request.
		cache.tokenFor(System.currentTimeMillis() / 1000L, SystemClock.elapsedRealtime() / 1000L, base)?.let { return it }
		cache.reset()

		// The sysfs MAC is used when it is valid after trimming and lowercasing. Otherwise the
		// interface bytes are formatted as lowercase hex joined by colons (0x0A,0x1B gives
		// "0a:1b"), or "" when both sources fail.
		val fileMac = runCatching { File("/sys/class/net/eth0/address").readText(Charsets.UTF_8) }.getOrNull()
		val ethernetMac: ByteArray? = runCatching { NetworkInterface.getByName("eth0")?.hardwareAddress }.getOrNull()
		val normalizedMac = fileMac?.trim()?.lowercase(Locale.ROOT) ?: ""
		val eth0: String = if (DeviceEligibility.isValidMac(normalizedMac)) {
			normalizedMac
		} else {
			ethernetMac?.joinToString(":") { "%02x".format(it) } ?: ""
		}
		// readSystemProperty returns "" on any failure, so a blank ro.serialno falls through to
		// ro.boot.serialno.
		val serial = readSystemProperty("ro.serialno").ifBlank { readSystemProperty("ro.boot.serialno") }
		val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
		// Eligibility is checked locally, before any request leaves the device.
		if (!DeviceEligibility.isEligible(eth0, serial, androidId)) throw GameStoreException(LicenseMessages.forStatus("not_eligible"))

		val prefs = context.getSharedPreferences("games_license", Context.MODE_PRIVATE)
		// The plain "activation_attempted" key is removed whenever present; only
		// "activation_attempted_at" drives the daily limit.
		if (prefs.contains("activation_attempted")) prefs.edit().remove("activation_attempted").apply()

		val endpoint = "$base/api/licensing/games-grant/"
		var response = postLicenseRequest(endpoint, "check", eth0, serial, androidId)
		val attemptedAt = prefs.getLong("activation_attempted_at", 0L)
		val now = System.currentTimeMillis()
		// The window holds when an attempt is recorded, is not in the future and is under
		// 86,400,000 ms old. A clock set backwards (now < attemptedAt) reopens activation.
		val withinWindow = attemptedAt > 0L && now >= attemptedAt && now - attemptedAt < 24L * 60L * 60L * 1000L
		if (response.optString("status") == "activation_required" && !withinWindow && allowActivation) {
			// The attempt time is written synchronously before activating, so activation is tried at most once a day.
			prefs.edit().putLong("activation_attempted_at", System.currentTimeMillis()).commit()
			response = postLicenseRequest(endpoint, "activate", eth0, serial, androidId)
			val st = response.optString("status")
			// These two statuses clear the mark, so the next call may activate again without
			// waiting a day.
			if (st == "pulse_stale" || st == "awaiting_pulse") {
				prefs.edit().remove("activation_attempted_at").apply()
			}
		}
		val status = response.optString("status")
		// Any status other than "active", including "" when the key is missing, ends in a
		// GameStoreException with that status's message.
		if (status != "active") {
			Log.i("GameLicense", "games grant refused: $status")
			throw GameStoreException(LicenseMessages.forStatus(status))
		}
		val grant = response.optString("grant")
		val expiresAt = response.optLong("expires_at")
		val serverNow = System.currentTimeMillis() / 1000L
		val deviceNow = SystemClock.elapsedRealtime() / 1000L
		synchronized(cache) {
			// A grant is stored only if it is non-blank and expires more than 60 s after local
			// wall-clock seconds. With now 1000, expires_at 1061 is kept and 1060 stores null.
			cache.grant = if (!grant.isBlank() && expiresAt > 60L + serverNow) {
				LicenseGrant(grant, expiresAt, serverNow, deviceNow, base)
			} else {
				null
			}
		}
		// The token is re-read through tokenFor; a null result, such as from a grant rejected
		// above, throws the date-and-time message.
		val token = cache.tokenFor(System.currentTimeMillis() / 1000L, SystemClock.elapsedRealtime() / 1000L, base)
			?: throw GameStoreException("Проверьте дату и время на приставке")
		// The attempt mark is cleared only after a token is actually obtained.
		prefs.edit().remove("activation_attempted_at").apply()
		return token
	}

	/**
	 * The id decides which bounds strategy c applies.
	 */
	override fun boundsOf(activity: Activity): Rect = c(activity)

	fun applyAuth(context: Context, connection: HttpURLConnection, downloadUrl: String): Boolean = authorizeDownload(context, connection, downloadUrl)

	suspend fun measureElapsed(context: Context): Long {
		// The measurement runs on the Default dispatcher, and the caller receives end minus start
		// in MeasureBlock's own units.
		val measure = withContext(Dispatchers.Default) { MeasureBlock(context).measure() }
		return measure.end - measure.start
	}

	/**
	 * Only id 26 has a fixed name; other ids use the default Object string.
	 */
	override fun toString(): String = when (id.toInt()) {
		26 -> "NeverEqualPolicy"
		else -> super.toString()
	}

	companion object {
		/**
		 * loadCatalog uses one hour when trustStoreMaxAge is false and one day otherwise.
		 */
		private const val catalogCacheMaxAgeMs = 60 * 60 * 1000L
		private const val stableCatalogCacheMaxAgeMs = 24 * 60 * 60 * 1000L

		@JvmField val TOP_START = BiasAlignment(-1.0f, -1.0f)
		@JvmField val TOP_CENTER = BiasAlignment(0.0f, -1.0f)
		@JvmField val TOP_END = BiasAlignment(1.0f, -1.0f)
		@JvmField val CENTER_START = BiasAlignment(-1.0f, 0.0f)
		@JvmField val CENTER = BiasAlignment(0.0f, 0.0f)
		@JvmField val CENTER_END = BiasAlignment(1.0f, 0.0f)
		@JvmField val BOTTOM_START = BiasAlignment(-1.0f, 1.0f)
		@JvmField val BOTTOM_CENTER = BiasAlignment(0.0f, 1.0f)
		@JvmField val BOTTOM_END = BiasAlignment(1.0f, 1.0f)
		@JvmField val TOP = BiasAlignment.Vertical(-1.0f)
		@JvmField val CENTER_VERTICALLY = BiasAlignment.Vertical(0.0f)
		@JvmField val BOTTOM = BiasAlignment.Vertical(1.0f)
		@JvmField val START = BiasAlignment.Horizontal(-1.0f)
		@JvmField val CENTER_HORIZONTALLY = BiasAlignment.Horizontal(0.0f)
		@JvmField val INSTANCE_1 = GameStoreCatalog(1)
		@JvmField val LEGACY_BOUNDS = GameStoreCatalog(2)
		@JvmField val KIND_3 = GameStoreCatalog(3)
		@JvmField val INSTANCE_5 = GameStoreCatalog(5)
		@JvmField val KIND_11 = h2.z
		@JvmField val KIND_12 = h2.A
		@JvmField val KIND_13 = h2.B
		@JvmField val KIND_14 = h2.C
		@JvmField val INSTANCE_7 = GameStoreCatalog(7)
		@JvmField val INSTANCE_8 = GameStoreCatalog(8)
		@JvmField val INSTANCE_9 = GameStoreCatalog(9)
		@JvmField val INSTANCE_10 = GameStoreCatalog(10)
		@JvmField val INSTANCE_11 = GameStoreCatalog(11)
		@JvmField val INSTANCE_12 = GameStoreCatalog(12)
		@JvmField val LAYOUT_DIRECTION: LayoutDirection = LayoutDirection.Ltr
		@JvmField val DEFAULT_DENSITY = Density(1.0f, 1.0f)
		@JvmField val INSTANCE_13 = GameStoreCatalog(13)
		@JvmField val INSTANCE_14 = GameStoreCatalog(14)
		@JvmField val INSTANCE_16 = GameStoreCatalog(16)
		@JvmField val INSTANCE_17 = GameStoreCatalog(17)
		@JvmField val KIND_18 = GameStoreCatalog(18)
		/**
		 * A single GrantCache is shared by every instance; KIND_19 refers to the same object.
		 */
		@JvmField val licenseCache = GrantCache()
		@JvmField val KIND_19 = licenseCache
		@JvmField val KIND_2 = LEGACY_BOUNDS
		@JvmField val modifierSlot = KIND_11
		@JvmField val setModifier = KIND_11
		@JvmField val localsSlot = KIND_12
		@JvmField val setLocalMap = KIND_12
		@JvmField val measureSlot = KIND_13
		@JvmField val setMeasurePolicy = KIND_13
		@JvmField val hashSlot = KIND_14
		@JvmField val setCompositeKeyHash = KIND_14
		@JvmField val jobKey = kotlinx.coroutines.Job
		@JvmField val INSTANCE_20 = GameStoreCatalog(20)
		@JvmField val INSTANCE_21 = GameStoreCatalog(21)
		@JvmField val INSTANCE_22 = GameStoreCatalog(22)
		@JvmField val INSTANCE_23 = GameStoreCatalog(23)
		@JvmField val INSTANCE_24 = GameStoreCatalog(24)
		@JvmField val INSTANCE_25 = GameStoreCatalog(25)
		@JvmField val NEVER_EQUAL_POLICY = GameStoreCatalog(26)
		@JvmField val INSTANCE_27 = GameStoreCatalog(27)
		@JvmField val INSTANCE_28 = GameStoreCatalog(28)
		@JvmField val INSTANCE_29 = GameStoreCatalog(29)

		// Connection of the licensing request in progress, so it can be aborted from outside.
		@Volatile
		@JvmField
		var activeConnection: HttpURLConnection? = null

		// Last successfully loaded catalog.
		@Volatile
		@JvmField
		var cachedCatalog: List<ApkRequest>? = null

		// Uses the cached file while it is fresh, otherwise the network, then the in-memory copy or the cached file.
		@JvmStatic
		fun loadCatalog(context: Context, forceRefresh: Boolean = false, trustStoreMaxAge: Boolean = true): List<ApkRequest> {
			val maxAge = if (trustStoreMaxAge) stableCatalogCacheMaxAgeMs else catalogCacheMaxAgeMs
			val file = File(context.cacheDir, "game-apps.json")
			val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
			// lastModified is 0 for a missing file, and exists() rejects that case. A negative age
			// (file time in the future) counts as stale.
			val age = System.currentTimeMillis() - file.lastModified()
			val isFileFresh = file.exists() && 0L <= age && age < maxAge
			if (!forceRefresh && isFileFresh) {
				// When the file is fresh, the in-memory copy wins and the file is not read again.
				cachedCatalog?.let { return it }
				// A read or parse failure yields null, and loading falls through to the network.
				val cached = runCatching {
					val text = file.readText(Charsets.UTF_8)
					text to parseCatalog(text, isDebug)
				}.getOrNull()
				if (cached != null) {
					CatalogSnapshot.save(context, cached.first)
					cachedCatalog = cached.second
					return cached.second
				}
			}
			val prefs = context.getSharedPreferences("game_store", Context.MODE_PRIVATE)
			// Debug builds may override the catalog URL.
			val configured = prefs.getString("catalog_url", null)
			// Release builds ignore the stored URL, following the same rule as getCatalogUrl.
			val url = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0 ||
				configured == null || configured.isBlank()
			) {
				"https://store.example/api/store/game-apps.json"
			} else {
				configured
			}
			// A non-200 response or any exception leaves the body null, and the connection is
			// disconnected either way.
			val body: String? = try {
				val c = URL(url).openConnection() as HttpURLConnection
				c.connectTimeout = 10000; c.readTimeout = 15000
				c.setRequestProperty("User-Agent", "G-Game Hub")
				try {
					if (c.responseCode != 200) {
						Log.w("GameStore", "catalog http ${c.responseCode}")
						null
					} else {
						c.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
					}
				} finally {
					c.disconnect()
				}
			} catch (e: Exception) {
				Log.w("GameStore", "catalog fetch failed: ${e.message}")
				null
			}

			if (body != null) {
				val parsed = runCatching { parseCatalog(body, isDebug) }.getOrNull()
				if (parsed != null) {
					// Only a parseable body overwrites the file, which also restarts its freshness
					// window; a failed write is ignored.
					runCatching { file.writeText(body, Charsets.UTF_8) }
					CatalogSnapshot.save(context, body)
					cachedCatalog = parsed
					return parsed
				}
				Log.w("GameStore", "catalog json is not parseable")
			}
			// Fallback order is memory, then the file whatever its age, then an empty list; the
			// result is stored in cachedCatalog.
			val fallback = cachedCatalog
				?: runCatching { parseCatalog(file.readText(Charsets.UTF_8), isDebug) }.getOrNull()
				?: emptyList()
			cachedCatalog = fallback
			return fallback
		}

		// Origin of the catalog; release builds always use the built-in one.
		@JvmStatic
		fun getCatalogUrl(context: Context): String {
			val prefs = context.getSharedPreferences("game_store", Context.MODE_PRIVATE)
			val configured = prefs.getString("catalog_url", null)
			val url = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0 ||
				configured == null || configured.isBlank()
			) {
				"https://store.example/api/store/game-apps.json"
			} else {
				configured
			}
			val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
			// Release builds return the built-in origin without parsing any URL.
			if (!isDebug) return "https://store.example"
			val origin = runCatching {
				val uri = URI(url)
				"${uri.scheme}://${uri.host}${if (uri.port == -1) "" else ":${uri.port}"}"
			}.getOrNull()
			return if (origin != null && (origin.startsWith("https://") || origin.startsWith("http://")) &&
				!origin.contains("://null")
			) {
				origin
			} else {
				"https://store.example"
			}
		}

		@JvmStatic
		@Throws(JSONException::class)
		fun parseCatalog(json: String, allowCleartext: Boolean): ArrayList<ApkRequest> {
			// Malformed JSON throws JSONException; a missing "apps" key yields an empty list.
			val array = JSONObject(json).optJSONArray("apps") ?: JSONArray()
			val list = ArrayList<ApkRequest>()
			for (i in 0 until array.length()) {
				val app = array.optJSONObject(i) ?: continue
				// An app is skipped only when featured.enabled is explicitly false; a missing flag
				// keeps it.
				if (app.optJSONObject("featured")?.optBoolean("enabled", true) == false) continue
				val identity = app.optJSONObject("identity") ?: continue
				// Apps without package names are skipped.
				val packageNames = toStringList(identity.optJSONArray("packageNames"))
				if (packageNames.isEmpty()) continue
				val release = app.optJSONObject("release")
				// objects() drops non-object entries, and a missing release gives no downloads.
				// size and versionCode are null when absent, and a blank sha256 becomes null.
				val directDownloads = release?.optJSONArray("directDownloads").objects().map { download ->
					ApkSource(
						url = download.optString("url"),
						sha256 = download.optString("sha256").takeIf { !it.isBlank() }?.lowercase(Locale.ROOT),
						sizeBytes = if (download.has("size")) download.optLong("size") else null,
						abis = toStringList(download.optJSONArray("abi")),
						versionCode = if (download.has("versionCode")) download.optLong("versionCode") else null,
						fileName = download.optString("fileName").takeIf { !it.isBlank() },
					)
				}
				list += ApkRequest(
					id = app.optString("id"),
					title = app.optJSONObject("title")?.optString("ru")?.takeIf { !it.isBlank() }
						?: identity.optString("officialName"),
					packageNames = packageNames,
					versionName = release?.optString("versionName")?.takeIf { !it.isBlank() },
					versionCode = if (release != null && release.has("versionCode")) release.optLong("versionCode") else null,
					minSdk = if (release != null && release.has("minSdk")) release.optInt("minSdk") else null,
					iconUrl = app.optJSONObject("media")?.optString("iconUrl")?.takeIf { !it.isBlank() },
					directDownloads = directDownloads.filter {
						val url = it.url
						// https links are always kept and http only when allowCleartext is set
						// (loadCatalog passes the debug flag). Other schemes and empty URLs are
						// dropped.
						url.startsWith("https://") || (allowCleartext && url.startsWith("http://"))
					},
				)
			}
			return list
		}

		private fun JSONArray?.objects(): List<JSONObject> {
			if (this == null) return emptyList()
			return buildList { for (i in 0 until length()) optJSONObject(i)?.let { add(it) } }
		}

		// Reads a system property through getprop; empty on failure or after a 2 s timeout.
		@JvmStatic
		fun readSystemProperty(name: String): String = runCatching {
			// stderr is merged into the output. A process still running after 2 s is killed, and
			// any exception yields "".
			val process = ProcessBuilder("getprop", name).redirectErrorStream(true).start()
			if (!process.waitFor(2L, TimeUnit.SECONDS)) {
				process.destroyForcibly()
				""
			} else {
				process.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }.trim()
			}
		}.getOrDefault("")

		@JvmStatic
		fun postLicenseRequest(endpoint: String, action: String, eth0: String, serial: String, androidId: String): JSONObject {
			val body = JSONObject()
				.put("product", "atv_search_pro")
				.put("action", action)
				.put("ethernet_mac", eth0)
				.put("serial_number", serial)
				.put("android_id", androidId)
				.toString()
				.toByteArray(Charsets.UTF_8)
			val c = URL(endpoint).openConnection() as HttpURLConnection
			// Redirects are off, so the device identifiers are posted only to this endpoint.
			c.instanceFollowRedirects = false
			c.connectTimeout = 10000; c.readTimeout = 15000
			c.requestMethod = "POST"; c.doOutput = true
			c.setRequestProperty("Content-Type", "application/json")
			c.setRequestProperty("User-Agent", "G-Game Hub")
			// The connection is published before writing so another thread can abort it; it is
			// cleared in finally.
			activeConnection = c
			try {
				try {
					c.outputStream.use { it.write(body) }
					val code = c.responseCode
					// 429 or any 5xx gives the busy message; any other non-200 code gives
					// forStatus("").
					if (code != 200) {
						throw GameStoreException(
							if (code == 429 || code >= 500) "Сервер Skyport занят. Повторите позже" else LicenseMessages.forStatus("")
						)
					}
					return JSONObject(c.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
				} catch (e: GameStoreException) {
					// Rethrown as is so the generic handler below does not replace its message.
					throw e
				} catch (e: SSLException) {
					throw GameStoreException("Нет защищённой связи с store.example. Проверьте дату и время")
				} catch (e: Exception) {
					// This also catches a JSONException from an unparseable body, which therefore
					// surfaces as a connection message.
					throw GameStoreException("Нет связи с Skyport. Проверьте интернет")
				}
			} finally {
				activeConnection = null
				c.disconnect()
			}
		}

		// Non-blank strings of a JSON array.
		@JvmStatic
		fun toStringList(array: JSONArray?): List<String> {
			if (array == null) return emptyList()
			// Blank entries are dropped, and null or missing arrays give an empty list.
			return buildList { for (i in 0 until array.length()) array.optString(i).takeIf { !it.isBlank() }?.let { add(it) } }
		}
	}
}
