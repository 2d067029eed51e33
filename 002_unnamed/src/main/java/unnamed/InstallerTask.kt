/*
 * Runs background jobs that install ROM files, download and check APK packages, remove stale files
 * and start games, reporting results through Compose mutable states. The ROM install and the APK
 * download each hold a shared lock (RomStorage.lock, Assertions.lock) for their whole run, so they
 * are serialised against any other code that synchronizes on the same lock. Both follow the same
 * order: check what is already on disk, make sure of space or resume state, download, then verify
 * before reporting success. LatestItemTask feeds channel items to a handler, and PendingActionTask
 * chooses between two actions when the UI is not busy.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.compose.runtime.MutableState as w01
import unnamed.SignatureInfo as ApkSignatureInfo
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Result
import kotlin.jvm.Throws

/**
 * Loops until the channel closes and launches a separate handler coroutine in scope for each pass,
 * so handlers may overlap. tryReceive takes at most one extra item: with A, B and C queued, A is
 * dropped, B is handled, and C is handled on the next pass.
 */
internal class LatestItemTask(
    private val scope: CoroutineScope,
    private val channel: ReceiveChannel<Any?>,
    private val handler: ItemHandler,
    private val firstState: w01<Any?>,
    private val secondState: w01<Any?>
) {
    suspend fun run() {
        for (item in channel) {
            // An item already waiting in the channel replaces the one just received
            val latest = channel.tryReceive().getOrNull() ?: item
            scope.launch { handler.handle(latest, firstState, secondState) }
        }
    }
}

internal class RomInstallTask(
    private val scope: CoroutineScope,
    private val context: Context,
    private val game: Game,
    private val gamesState: w01<Any?>,
    private val progressState: w01<Any?>
) {
    /**
     * Returns InstallResult(4) after a full install. If the game is no longer in the catalog, it
     * calls Logger.fail and then reaches the null return. It throws IOException when the folder
     * cannot be created and NotEnoughSpaceException when space stays short after cleanup.
     */
    suspend fun install(): InstallResult? {
        val games = GameCatalog.loadGames(context)
        // The fresh catalog is published on the main thread before the lookup, so the UI gets it
        // even when the game has disappeared.
        withContext(Dispatchers.Main) { gamesState.value = games }
        val current = games.firstOrNull { it.id == game.id }
        if (current != null) {
            val cancelCheck = ScopeCallback(scope, 13)
            val progress = GameProgressCallback(game, progressState, 10)
            // synchronized blocks the calling thread, not only the coroutine, for the whole
            // download.
            return synchronized(RomStorage.lock) {
                val dir = File(Environment.getExternalStorageDirectory(), current.folder)
                if (!dir.isDirectory && !dir.mkdirs()) {
                    throw IOException("Не удалось создать папку ${dir.absolutePath}")
                }
                val files = RomDownloader.filesOf(current)
                val extras = RomStorage.extraFiles(current.extras)
                // activeFiles lists every ROM and extra file of this install while it runs; the
                // finally block resets it to empty even when the install throws.
                RomStorage.activeFiles = (files + extras).map { it.file }.toSet()
                try {
                    // Files with an unknown size add 0 to total.
                    val total = files.sumOf { it.size ?: 0L }
                    // Files that are absent or whose length does not match the expected size
                    val missing = files.filter {
                        // A file with an unknown size counts as present as soon as it exists.
                        !(it.file.isFile && (it.size == null || it.file.length() == it.size))
                    }
                    for (romFile in missing) {
                        RomStorage.prepare(romFile)
                        // The .info files written here are deleted only after downloadAll returns,
                        // so a failed run leaves them beside the partial downloads.
                        RomDownloader.writeInfo(romFile.downloadFile, current.id, romFile.source, romFile.size)
                    }
                    // Keep at least 100 MiB free after the download; clean up once before giving up
                    val available = StatFs(dir.absolutePath).availableBytes
                    // A negative requirement is treated as 0. Example: 500 MiB free and 450 MiB
                    // needed leaves 50 MiB, below the 100 MiB margin, so cleanup runs. If 520 MiB
                    // is then free, the exception reports a deficit of 450 + 100 - 520 = 30 MiB.
                    if (available - RomStorage.requiredBytes(missing, extras).coerceAtLeast(0L) < 104_857_600L) {
                        RomStorage.cleanup(context, true)
                        val availableAfter = StatFs(dir.absolutePath).availableBytes
                        if (availableAfter - RomStorage.requiredBytes(missing, extras).coerceAtLeast(0L) < 104_857_600L) {
                            throw NotEnoughSpaceException(
                                RomStorage.requiredBytes(missing, extras) + 104_857_600L - availableAfter,
                                availableAfter
                            )
                        }
                    }
                    val alreadyDone = Ref.LongRef()
                    // Progress starts from the bytes that need no download. For example, a total
                    // of 1000 with 300 missing gives 700.
                    alreadyDone.element = total - missing.sumOf { it.size ?: 0L }
                    RomDownloader.downloadAll(
                        files,
                        cancelCheck,
                        DownloadCallback(context, cancelCheck, alreadyDone, progress, total)
                    )
                    for (romFile in files) {
                        val download = romFile.downloadFile
                        File(download.parentFile, download.name + ".info").delete()
                    }
                    Log.i("RomDownloader", "installed ${current.id} in ${dir.absolutePath}")
                    // Forces a final report of total out of total, whatever the callbacks last
                    // reported.
                    progress.onProgress(total, total)
                    current.markInstalled()
                    // The game is marked installed before the extras are finished, under the same
                    // lock and with the same cancel check.
                    RomStorage.finishInstall(context, extras, cancelCheck)
                    InstallResult(4)
                } finally {
                    RomStorage.activeFiles = emptySet()
                }
            }
        } else {
            Logger.fail("«${game.title}» больше нет в списке игр")
        }
        return null
    }
}

internal class GameLaunchTask(
    private val target: LaunchTarget,
    private val scope: CoroutineScope,
    private val context: Context,
    private val busyState: w01<Boolean>,
    private val settings: Map<*, *>,
    private val onResult: (Any?, Any?) -> Any?
) {
    /**
     * busyState is cleared even if prepare throws. In that case start is skipped and the exception
     * propagates.
     */
    suspend fun run() {
        try {
            GameLauncher.prepare(scope, context, target.profile)
        } finally {
            busyState.value = false
        }
        GameLauncher.start(context, settings, onResult, target)
    }
}

internal class StaleFilesCleanupTask(
    private val context: Context,
    private val profile: Profile,
    private val listener: CleanupListener
) {
    /**
     * runCatching turns any exception, CancellationException included, into a failed Result
     * instead of throwing it.
     */
    suspend fun run(): Result<Unit> = runCatching {
        val stale = GameCatalog.findStaleFiles(context, profile)
        if (stale.isNotEmpty()) {
            // The listener is told on the main thread before removal starts, and only when there
            // is something to remove.
            withContext(Dispatchers.Main) { listener.onCleanupStarted(context) }
            RomStorage.removeFiles(context, stale, StatelessCallback(13))
        }
    }
}

internal class InstallerTask(
    private val scope: CoroutineScope,
    private val apkInfo: ApkSource,
    private val context: Context,
    private val request: ApkRequest,
    private val stateHolder: w01<Any?>,
    private val spec: EmulatorSpec?,
    private val flag: Boolean
) {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun downloadApk(): File? {
        val dir = File(context.cacheDir, "apk").also { it.mkdirs() }
        // The tag comes from the first available of: the first 12 characters of the hash, the
        // version code (42 gives "42"), or the size. If none is set, the tag is "x".
        val tag = when {
            apkInfo.hash != null -> apkInfo.hash.take(12)
            apkInfo.versionCode != null -> apkInfo.versionCode.toString()
            apkInfo.size != null -> apkInfo.size.toString()
            else -> "x"
        }
        val file = File(dir, "${ul.h0(request.names)}-$tag.apk")

        // return@synchronized leaves only this block, so a reused cached file still goes through
        // the signature checks below.
        synchronized(Assertions.lock) {
            if (!scope.isActive) throw IOException("Отменено")
            // If a full-size cached file fails verify, its length equals the size, so the offset
            // below becomes 0 and the file is deleted and downloaded again.
            if (file.exists() && apkInfo.size != null && file.length() == apkInfo.size) {
                if (Assertions.verify(apkInfo, file)) {
                    if (scope.isActive) {
                        stateHolder.value = DownloadProgress(file.length(), file.length())
                    }
                    return@synchronized
                }
            }

            // Resume a partial download when a shorter file is already present
            var offset = if (apkInfo.size != null) {
                // Example: an expected size of 10 MiB with 4 MiB on disk gives offset 4194304 and
                // the header Range: bytes=4194304-. A file that is as long as the expected size or
                // longer restarts from 0.
                if (file.exists() && file.length() < apkInfo.size) file.length() else 0L
            } else {
                0L
            }
            if (offset == 0L) file.delete()

            val conn = (URL(apkInfo.url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 15000
                readTimeout = 30000
                setRequestProperty("User-Agent", "Sample Launcher")
                if (offset > 0) setRequestProperty("Range", "bytes=$offset-")
            }
            Assertions.connection = conn

            try {
                val code = conn.responseCode
                // A resume counts only when the server answers 206 and its Content-Range starts at
                // the requested offset.
                val resumed = code == HttpURLConnection.HTTP_PARTIAL &&
                    conn.getHeaderField("Content-Range")?.startsWith("bytes $offset-") == true

                // A 200 answer always restarts from byte 0, even if a resume was requested. A 206
                // whose range does not match the offset, a 206 with offset 0, and any other code
                // all throw.
                if (!resumed || offset <= 0) {
                    if (code == HttpURLConnection.HTTP_PARTIAL && offset > 0) {
                        throw IOException("Сервер не поддерживает докачку")
                    }
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw IOException("Сервер ответил $code")
                    }
                    offset = 0L
                    file.delete()
                }

                // Example: resuming at 4 MiB with Content-Length 6 MiB and no known size gives 10
                // MiB. With no usable length, total is -1.
                val total = apkInfo.size ?: conn.contentLengthLong.takeIf { it > 0 }?.plus(offset) ?: -1L

                RandomAccessFile(file, "rw").use { raf ->
                    raf.seek(offset)
                    conn.inputStream.use { input ->
                        val buffer = ByteArray(128 * 1024)
                        var count = offset
                        var lastReported = 0L

                        while (true) {
                            if (!scope.isActive) throw IOException("Отменено")
                            val read = input.read(buffer)
                            if (read < 0) break
                            raf.write(buffer, 0, read)
                            count += read

                            // Reports once more than 256 KiB has arrived since the last report, or
                            // at exactly total. With total -1, a final stretch under 256 KiB is
                            // never reported.
                            if (count - lastReported > 256 * 1024 || count == total) {
                                if (scope.isActive) {
                                    stateHolder.value = DownloadProgress(count, total)
                                }
                                lastReported = count
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // An I/O failure after cancellation is reported as a cancellation
                if (!scope.isActive) throw IOException("Отменено")
                throw e
            } finally {
                Assertions.connection = null
                conn.disconnect()
            }

            // The stream can end early without an error, so the length is checked against the
            // expected size before the checksum.
            if (apkInfo.size != null && file.length() != apkInfo.size) {
                file.delete()
                throw FileCorruptException("Файл скачался не полностью")
            }

            if (!Assertions.verify(apkInfo, file)) {
                file.delete()
                throw FileCorruptException("Файл повреждён (не совпала контрольная сумма)")
            }
        }

        if (flag) {
            // The cores package must be signed by exactly one certificate with this digest
            val info = ApkSignatureInfo.read(context, file)
            // The expected version falls back to the request's version code; if both are null, any
            // version from 3 up is accepted. On rejection, the file is deleted and null is
            // returned.
            val expectedVersion = apkInfo.versionCode ?: request.versionCode
            val valid = info != null &&
                info.packageName == "com.welrobex.cores" &&
                info.versionCode >= 3 &&
                (expectedVersion == null || info.versionCode == expectedVersion) &&
                info.signers.size == 1 &&
                info.signers[0].equals(
                    "f651ecc2f5e06e9b7ee2ed7c0a44e58362260055d08b53a93e1f04233e6cb589",
                    ignoreCase = true
                )

            if (!valid) {
                Log.w(
                    "CoresInstaller",
                    "cores apk rejected: ${info?.packageName} ${info?.versionCode} signers=${info?.signers?.size}"
                )
                file.delete()
                Logger.fail("Файл ядер не прошёл проверку подписи Northwind")
                return null
            }
        }

        if (spec != null) {
            val info = ApkSignatureInfo.read(context, file)
            val expectedVersion = apkInfo.versionCode ?: request.versionCode
            if (info != null) {
                val packageName = info.packageName
                // The package name must be in the spec's list, and the only signer must match any
                // listed hash, ignoring case. When flag and spec are both set, both checks must
                // pass.
                if (packageName != null && packageName in spec.packageNames &&
                    (expectedVersion == null || info.versionCode == expectedVersion) &&
                    info.signers.size == 1 &&
                    spec.signerHashes.any { it.equals(info.signers[0], ignoreCase = true) }
                ) {
                    return file
                }
            }
            Log.w(
                "EmulatorInstaller",
                "${spec.title} apk rejected: ${info?.packageName} ${info?.versionCode} signers=${info?.signers?.size}"
            )
            file.delete()
            Logger.fail("Файл ${spec.title} не прошёл проверку подписи автора")
            return null
        }

        // Reached when no signature check applies, or when only the flag check ran and passed.
        return file
    }
}

internal class PendingActionTask(
    private val flag: Boolean,
    private val busyState: w01<Boolean>,
    private val fileState: w01<File?>,
    private val listState: w01<List<*>?>,
    private val primary: PendingAction,
    private val fallback: PendingAction
) {
    suspend fun run() {
        // Nothing starts while busyState is true. The primary action needs flag, a non-null file
        // and a non-null empty list; a null list leads to the fallback action.
        if (!busyState.value) {
            if (flag && fileState.value != null && listState.value?.isEmpty() == true) {
                try {
                    PendingAction.start(primary)
                } catch (e: Throwable) {
                    // failures are ignored
                }
            } else {
                try {
                    PendingAction.start(fallback)
                } catch (e: Throwable) {
                    // failures are ignored
                }
            }
        }
    }
}
