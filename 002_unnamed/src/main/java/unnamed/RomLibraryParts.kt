/*
 * Adapts the ROM download code for the install task: a type alias, the catalogue load, a stale
 * .part finder, and an object that forwards the lock, in-progress files, space checks, install and
 * deletion to RomDownloader. Paths are compared lower-cased, so two spellings of one file count as
 * the same file.
 */
package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import kotlin.jvm.internal.Ref

/** A game of the store's ROM catalogue, under the name the game install task uses. */
typealias Game = DownloadEntry

/** The ROM catalogue as the install task loads it: the store's list, asked again with its ETag. */
object GameCatalog {
    @JvmStatic
    fun loadGames(context: Context): List<DownloadEntry> =
        @Suppress("UNCHECKED_CAST")
        (GameRomsLoader.loadGameRoms(GameRomsLoader.INSTANCE, context, 2) as List<DownloadEntry>)

    /**
     * The clean-up's three-day rule (RomDownloader.cleanupStaleFiles): the downloads' hidden ".name.part" files
     * untouched for three days in the folders under Games and the catalogue's game folders; a file being
     * downloaded, or whose target is, stays.
     */
    @JvmStatic
    fun findStaleFiles(context: Context, profile: Profile): List<File> {
        // All folders are resolved under the external storage root.
        val storage = Environment.getExternalStorageDirectory()
        // Lower-casing the in-progress set lets the checks below ignore case.
        val active = RomStorage.activeFiles.map(RomFileUtils::lowerCasePath).toSet()
        val dirs = File(storage, "Games").listFiles { f -> f.isDirectory }.orEmpty().toList() +
            GameRomsLoader.cache?.entries.orEmpty().map { File(storage, (it as DownloadEntry).relativePath) }
        val now = System.currentTimeMillis()
        // distinctBy drops a catalogue folder that is also a Games subfolder, so no file is
        // checked twice.
        return dirs.distinctBy(RomFileUtils::lowerCasePath).flatMap { it.listFiles().orEmpty().toList() }.filter { f ->
            f.isFile && f.name.length > 6 && f.name.startsWith(".") && f.name.endsWith(".part", true) &&
                now - f.lastModified() > 259_200_000L && RomFileUtils.lowerCasePath(f) !in active &&
                RomFileUtils.lowerCasePath(File(f.parentFile, f.name.substring(1, f.name.length - 5))) !in active
        }
    }
}

/** RomDownloader's lock, files in progress, system files, space and clean-up under the install task's names. */
object RomStorage {
    @JvmField val lock: Any = RomDownloader.lock

    /**
     * Reads and writes go straight to RomDownloader.skipPaths; nothing is held here.
     */
    @JvmStatic
    var activeFiles: Set<File>
        get() = RomDownloader.skipPaths
        set(value) { RomDownloader.skipPaths = value }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun extraFiles(systemFiles: List<*>): List<RomFile> = RomDownloader.selectPending(systemFiles) as List<RomFile>

    @JvmStatic
    fun prepare(file: RomFile) = RomDownloader.ensureParentDirs(file)

    @JvmStatic
    fun requiredBytes(missing: List<RomFile>, extras: List<RomFile>): Long =
        RomDownloader.remainingBytes(ArrayList(missing), ArrayList(extras))

    @JvmStatic
    fun cleanup(context: Context, ignoreFreeSpace: Boolean) {
        RomDownloader.cleanupStaleFiles(context, ignoreFreeSpace)
    }

    @JvmStatic
    fun finishInstall(context: Context, extras: List<RomFile>, cancel: () -> Boolean): Int =
        RomDownloader.installFiles(context, ArrayList(extras), cancel)

    /** Deletes the files handed to it, each with its .info file (RomFileUtils.deleteFile), until cancel says stop. */
    @JvmStatic
    fun removeFiles(context: Context, files: List<File>, cancel: () -> Boolean) {
        // cancel is asked before each file, so once it answers true the remaining files are kept.
        // The fresh counters made for each file are discarded.
        for (file in files) if (!cancel()) RomFileUtils.deleteFile(Ref.LongRef(), Ref.IntRef(), file, "stale")
    }
}
