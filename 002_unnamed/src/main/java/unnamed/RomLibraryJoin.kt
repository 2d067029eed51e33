package unnamed

import android.content.Context
import java.io.File

/** A game of the store's ROM catalogue, under the name the game install task uses. */
typealias Game = DownloadEntry

/** The ROM catalogue as the install task loads it: the store's list, asked again with its ETag. */
object GameCatalog {
    @JvmStatic
    fun loadGames(context: Context): List<DownloadEntry> =
        @Suppress("UNCHECKED_CAST")
        (GameRomsLoader.loadGameRoms(GameRomsLoader.INSTANCE, context, 2) as List<DownloadEntry>)

    /** The temporary files (.part, .part.info, .welrobex_old) left in the profile's game folder. */
    @JvmStatic
    fun findStaleFiles(context: Context, profile: Profile): List<File> =
        profile.romFile.parentFile?.listFiles()?.filter { f ->
            f.isFile && f.name.startsWith(".") && listOf(".part", ".part.info", ".welrobex_old").any { f.name.endsWith(it) }
        } ?: emptyList()
}

/** RomDownloader's lock, files in progress, system files, space and clean-up under the install task's names. */
object RomStorage {
    @JvmField val lock: Any = RomDownloader.lock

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

    /** Stale files go through the clean-up's rules (RomFileUtils.pruneFile): a file still in use or too young stays. */
    @JvmStatic
    fun removeFiles(context: Context, files: List<File>, cancel: () -> Boolean) {
        if (files.isNotEmpty() && !cancel()) RomDownloader.cleanupStaleFiles(context, false)
    }
}
