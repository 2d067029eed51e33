/*
 * Downloads missing RetroArch system files and tidies the temporary download files left in game
 * and system folders. installAll takes lock and turns catalog entries into RomFile tasks with
 * selectPending. installFiles then fetches each task through downloadWithRangeFallback,
 * downloadWithRetry and downloadToFile, verifies it and renames its part file onto the target.
 * System part files live in a .welrobex_parts folder whose names cleanupStaleFiles rebuilds to
 * match leftovers against the catalog. skipPaths shields files being fetched from that cleanup,
 * and activeConnection exposes the HTTP connection of the running transfer.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Ref;

public final class RomDownloader {

    /**
     * Only installAll synchronizes on this object in this class, so two install runs execute one
     * after another.
     */
    public static final Object lock = new Object();

    /** Файлы, которые сейчас качаются: cleanup их не трогает. */
    public static volatile Set<File> skipPaths = EmptySetImpl.INSTANCE;

    /** Текущее соединение загрузки; сбрасывается после её завершения. */
    public static volatile HttpURLConnection activeConnection;

    /** Чистит временные файлы в папках игр и в папке системных файлов, восстанавливает бэкапы .welrobex_old. */
    public static NoOpTransferListener cleanupStaleFiles(Context context, boolean ignoreFreeSpace) {
        // Builds a map from path keys to the expected system name, sha256 and size, then walks
        // every game folder and the system parts folder. Part files go to RomFileUtils.pruneFile,
        // orphaned .part.info files are deleted, and .welrobex_old backups are restored or
        // discarded, with the files in skipPaths passed along or left alone.
        File storage = Environment.getExternalStorageDirectory();
        File systemDir = new File(Environment.getExternalStorageDirectory(), "RetroArch/system");
        GameRomsLoader loader = GameRomsLoader.INSTANCE;
        RomCatalog cache = GameRomsLoader.cache;
        long now = System.currentTimeMillis();
        // The volatile set is read once, so the whole pass works on one snapshot even if another
        // thread replaces it.
        Set<File> skip = skipPaths;
        // The cache counts only when at least one of its two lists holds entries; pruneFile
        // receives this flag.
        boolean haveCache = cache != null && (!cache.entries.isEmpty() || !cache.catalogEntries.isEmpty());
        final LinkedHashMap<String, ExpectedFile> expected = new LinkedHashMap<>();
        // папки игр: всё под /sdcard/Games и папки записей из кэша
        final List<File> gameDirs = new ArrayList<>();
        // listFiles yields null when the Games folder is missing or unreadable, and then only the
        // cached folders are scanned.
        File[] inGames = new File(storage, "Games").listFiles();
        if (inGames != null) {
            List<File> dirs = new ArrayList<>();
            for (File element : inGames) {
                if (element.isDirectory()) {
                    dirs.add(element);
                }
            }
            CollectionUtil.copyInto(dirs, gameDirs);
        }
        if (cache != null) {
            for (final DownloadEntry d : (List<DownloadEntry>) cache.entries) {
                gameDirs.add(new File(storage, d.relativePath));
                for (Object item : d.files) {
                    RomFile2 f = (RomFile2) item;
                    Object resolved;
                    try {
                        // A resolve that throws is wrapped as a Failure and then handled like a
                        // null result, so that file gets no expected entry.
                        resolved = d.resolve(f, storage);
                    } catch (Throwable t) {
                        resolved = new Failure(t);
                    }
                    if (resolved instanceof Failure) {
                        resolved = null;
                    }
                    File dest = (File) resolved;
                    if (dest == null) continue;
                    String paths = RomFileUtils.lowerCasePath(dest);
                    String systemName = d.systemName;
                    String sha256 = f.sha256;
                    Long fileSize = f.size;
                    // Every key in expected, skipPaths and seenGameDirs comes from
                    // RomFileUtils.lowerCasePath, so a lookup matches only keys built by that same
                    // function.
                    expected.put(paths, new ExpectedFile(systemName, sha256, fileSize));
                }
            }
        }
        if (cache != null) {
            for (final SystemFile ce : (List<SystemFile>) cache.catalogEntries) {
                // This uses the same parts layout as selectPending: .welrobex_parts sits next to the
                // system folder, or inside it when there is no parent. For example, "a/b.bin"
                // gives ".a_b.bin.part".
                File parent = systemDir.getParentFile();
                File base = parent == null ? systemDir : parent;
                File sysGameDir = new File(base, ".welrobex_parts");
                String sysPartName = ("." + ce.relativePath.replace('/', '_') + ".part");
                File sysPartInfo = new File(sysGameDir, sysPartName);
                // The key is the part file itself, which is what the parts-folder scan below
                // passes to pruneFile, so system downloads are matched by part path and not by
                // target path.
                expected.put(RomFileUtils.lowerCasePath(sysPartInfo),
                        new ExpectedFile("system", ce.sha256, ce.size));
            }
        }
        // файлы, которые сейчас качаются в фоне, не трогаем
        ArrayList<String> skipKeys = new ArrayList<>(IterableUtil.sizeOrDefault(skip, 10));
        for (File file : skip) {
            skipKeys.add(RomFileUtils.lowerCasePath(file));
        }
        // This local set of path keys shadows the static skipPaths field for the rest of the
        // method.
        final Set<String> skipPaths = ListUtils.toSet(skipKeys);
        long free;
        try {
            // ignoreFreeSpace forces free to 0 and so makes lowSpace true; if StatFs fails, free
            // becomes Long.MAX_VALUE and lowSpace stays false.
            if (ignoreFreeSpace) free = 0; else {
                String absolutePath = storage.getAbsolutePath();
                free = new StatFs(absolutePath).getAvailableBytes();
            }
        } catch (Throwable t) {
            free = Long.MAX_VALUE;
        }
        // меньше 1 ГиБ свободного места
        boolean lowSpace = free < 1073741824L;
        // These accumulate across every pruneFile and deleteFile call and are read back at the end
        // as the byte total and the count in the log line.
        final Ref.LongRef progress = new Ref.LongRef();
        final Ref.IntRef removed = new Ref.IntRef();

        // A folder found both under Games and in the cache is scanned only once, and the first
        // path seen is kept.
        Set<String> seenGameDirs = new HashSet<>();
        List<File> uniqueGameDirs = new ArrayList<>();
        for (File gameDir : gameDirs) {
            if (seenGameDirs.add(RomFileUtils.lowerCasePath(gameDir))) {
                uniqueGameDirs.add(gameDir);
            }
        }
        int orphans = 0;
        for (File gameDir : uniqueGameDirs) {
            File[] files = gameDir.listFiles();
            if (files == null) continue;
            List<File> listOfFiles = new ArrayList<>();
            for (File element : files) {
                if (element.isFile()) {
                    listOfFiles.add(element);
                }
            }
            for (File file : listOfFiles) {
                String nameStr = file.getName();
                nameStr.getClass();
                // A .part.info file is removed once the file named by StringUtil.withoutExtension
                // of its name no longer exists beside it.
                if (StringPrefixUtil.startsWith(nameStr, ".", false) && StringPrefixUtil.endsWith(nameStr, ".part.info", false)) {
                    if (!new File(gameDir, StringUtil.withoutExtension(nameStr)).exists()) file.delete();
                } else if (StringPrefixUtil.startsWith(nameStr, ".", false) && StringPrefixUtil.endsWith(nameStr, ".part", false)
                        && nameStr.length() > ".part".length() + 1) {
                    // The length check demands at least one character between the leading dot and
                    // .part; for ".rom.bin.part" the target name is "rom.bin".
                    String targetName = nameStr.substring(1, nameStr.length() - ".part".length());
                    RomFileUtils.pruneFile(skipPaths, expected, lowSpace, now, haveCache, progress, removed, file,
                            RomFileUtils.lowerCasePath(new File(gameDir, targetName)), false);
                } else if (StringPrefixUtil.startsWith(nameStr, ".", false) && StringPrefixUtil.endsWith(nameStr, ".welrobex_old", false)
                        && nameStr.length() > ".welrobex_old".length() + 1) {
                    // бэкап восстанавливается, только если целевого файла нет
                    String targetName = nameStr.substring(1, nameStr.length() - ".welrobex_old".length());
                    File target = new File(gameDir, targetName);
                    if (!skipPaths.contains(RomFileUtils.lowerCasePath(target))) {
                        if (target.exists()) {
                            RomFileUtils.deleteFile(progress, removed, file, "backup of existing file");
                        } else {
                            // orphans counts only backups renamed successfully onto their missing
                            // target; after a failed rename the backup stays for a later pass.
                            if (file.renameTo(target)) {
                                orphans++;
                            }
                        }
                    }
                } else if (!StringPrefixUtil.startsWith(nameStr, ".", false) && StringPrefixUtil.endsWith(nameStr, ".part", false)
                        && nameStr.length() > ".part".length()) {
                    // A part file without the leading dot is keyed by the name
                    // StringUtil.withoutExtension gives, and pruneFile receives true instead of
                    // false for it.
                    String dest = StringUtil.withoutExtension(nameStr);
                    RomFileUtils.pruneFile(skipPaths, expected, lowSpace, now, haveCache, progress, removed, file, RomFileUtils.lowerCasePath(new File(gameDir, dest)), true);
                }
            }
        }
        // Only the folder of this path is used. The "x" name just rebuilds the same .welrobex_parts
        // location that selectPending uses.
        File candidate = systemDir.getParentFile();
        if (candidate == null) candidate = systemDir;
        File parentDir = new File(candidate, ".welrobex_parts");
        String partName = ("." + "x".replace('/', '_') + ".part");
        File partFile = new File(parentDir, partName);
        File parentDir2 = partFile.getParentFile();
        if (parentDir2 != null) {
            File[] files = parentDir2.listFiles();
            // In the parts folder files are matched by suffix alone, and every other .part file is
            // pruned with its own path as key, which matches the system entries added to expected
            // above.
            if (files != null) {
                List<File> listOfFiles = new ArrayList<>();
                for (File element : files) {
                    if (element.isFile()) {
                        listOfFiles.add(element);
                    }
                }
                for (File file : listOfFiles) {
                    String nameStr = file.getName();
                    nameStr.getClass();
                    if (StringPrefixUtil.endsWith(nameStr, ".part.info", false)) {
                        File parentDir3 = file.getParentFile();
                        String nameStr2 = file.getName();
                        nameStr2.getClass();
                        File candidateFile = new File(parentDir3, StringUtil.withoutExtension(nameStr2));
                        if (!candidateFile.exists()) {
                            file.delete();
                        }
                    } else {
                        String nameStr2 = file.getName();
                        nameStr2.getClass();
                        if (StringPrefixUtil.endsWith(nameStr2, ".part", false)) {
                            RomFileUtils.pruneFile(skipPaths, expected, lowSpace, now, haveCache, progress, removed, file, RomFileUtils.lowerCasePath(file), false);
                        }
                    }
                }
            }
        }
        long freed = progress.element;
        int n = removed.element;
        NoOpTransferListener noOp = new NoOpTransferListener((byte) 5);
        // The log line is written only when something was deleted or restored; the same listener
        // is returned either way.
        if (n > 0 || orphans > 0) Log.i("RomDownloader",
                "cleanup: deleted " + n +
                " (" + freed + " B), restored " + orphans);
        return noOp;
    }

    /** Создаёт папки целевого и временного файлов. */
    public static void ensureParentDirs(RomFile f) {
        // Checks the folder of the target and then the folder of the part file. An existing folder
        // or a successful mkdirs moves on to the next one. The first folder that can be neither
        // found nor created is reported through Logger.reportFailure and ends the loop.
        List<File> candidates = ArrayUtil.toArrayList(new File[]{f.target.getParentFile(), f.partFile.getParentFile()});
        int index = 0;
        int size = candidates.size();
        while (index < size) {
            File dir = (File) candidates.get(index);
            index++;
            if (dir.isDirectory() || dir.mkdirs()) continue;
            Logger.reportFailure(HashCodes.concat("Не удалось создать папку ", dir.getAbsolutePath()));
            break;
        }
    }

    /** Отбирает отсутствующие системные файлы и готовит для них задачи загрузки. */
    public static ArrayList selectPending(List arrayList) {
        // Works in two passes. Entries whose isPresent finds them under RetroArch/system are
        // dropped. Each remaining entry whose targetFile call succeeds becomes a RomFile, and an
        // entry whose targetFile throws is left out without a message.
        File system = new File(
                Environment.getExternalStorageDirectory(),
                "RetroArch/system"
        );
        ArrayList mapped = new ArrayList<>();
        Iterator<?> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!((SystemFile) element).isPresent(system)) {
                mapped.add(element);
            }
        }
        ArrayList filtered = new ArrayList<>();
        Iterator entries = mapped.iterator();
        while (entries.hasNext()) {
            SystemFile entry = (SystemFile) entries.next();
            Object resolved;
            try {
                resolved = entry.targetFile(system);
            } catch (Throwable e2) {
                resolved = new Failure(e2);
            }
            if (resolved instanceof Failure) resolved = null;
            File dest = (File) resolved;
            RomFile task = null;
            if (dest != null) {
                String url = entry.url;
                String relativePath = entry.relativePath;
                File candidate = system.getParentFile();
                if (candidate == null) candidate = system;
                File parentDir = new File(candidate, ".welrobex_parts");
                String partName = ("." +
                        relativePath.replace('/', '_') + ".part");
                File partFile = new File(parentDir, partName);
                Long fileSize = entry.size;
                String sha256 = entry.sha256;
                // Size and sha256 are copied from the entry, and the size may be null;
                // installFiles then never counts such a part as complete before downloading.
                task = new RomFile(url, relativePath, dest,
                        partFile, fileSize, sha256, true);
            }
            if (task != null) {
               filtered.add(task);
            }
        }
        return filtered;
    }


   public static void installAll(final Context context, final List arrayList,
           Function0 shouldCancel) throws NoSuchAlgorithmException {
        // Calling getClass on a null context or list throws NullPointerException before the lock
        // is taken.
        context.getClass();
        arrayList.getClass();
        // The lock covers both selection and installation, so a second caller waits until the
        // first run has gone through every file.
        synchronized (lock) {
            installFiles(context, selectPending(arrayList), shouldCancel);
        }
    }

    /** Качает, проверяет и переносит файлы на целевые имена по одному.
     *  Возвращает число неудавшихся; при отмене к нему добавляется единица. */
    public static int installFiles(Context context, ArrayList cachedSelected, Function0 action2) throws NoSuchAlgorithmException {
        int numberOfFail = 0;
        // Cancellation is polled before each file. A per-file IOException is logged and counted
        // while the loop moves on, but any other exception leaves the method at once.
        Iterator iterator = cachedSelected.iterator();

        while (iterator.hasNext()) {
            RomFile romFile = (RomFile) iterator.next();
            if ((Boolean) action2.invoke()) {
                return numberOfFail + 1;
            }
            try {
                ensureParentDirs(romFile);
                // The info file records system, sha256 and size next to the part before any bytes
                // are fetched. It is deleted only after the file is in place, so a failed file
                // keeps both the part and its info.
                RomFileUtils.writeInfo(romFile.partFile,
                        "system", romFile.sha256, romFile.size);
                // A part whose length already equals a known size, such as 1048576 of 1048576
                // bytes, skips the download and goes straight to verification; with an unknown
                // size the download always runs.
                boolean complete = romFile.size != null && romFile.partFile.isFile()
                        && romFile.partFile.length() == romFile.size.longValue();
                if (!complete) {
                    downloadWithRangeFallback(context, romFile,
                            action2,
                            new NullableMapper(
                                    (byte) 18));
                }
                RomFileUtils.verifyDownload(romFile, action2);
                // The part file is flushed through RomFileUtils.flushFileRandom before it is
                // renamed.
                RomFileUtils.flushFileRandom(romFile.partFile);
                File from = romFile.partFile;
                File to = romFile.target;
                // пользовательский файл на месте цели сохраняем, скачанный удаляем
                if (romFile.keepExisting && to.exists()) {
                    from.delete();
                    Log.i("RomDownloader",
                            "kept user file " +
                            romFile.target.getAbsolutePath());
                } else {
                    // The target is deleted first so the rename can take its place; a failed
                    // rename becomes an IOException and counts as a failure.
                    to.delete();
                    if (!from.renameTo(to)) {
                        throw new IOException("Не удалось сохранить " +
                                to.getName());
                    }
                    RomFileUtils.syncFile(romFile.target.getParentFile());
                }
                RomFileUtils.infoFileOf(romFile.partFile).delete();
            } catch (IOException ioException) {
                Log.w("RomDownloader", "bios " + romFile.name + " skipped: " + ioException.getMessage());
                numberOfFail++;
            }
        }
        return numberOfFail;
    }

    public static void downloadWithRangeFallback(Context context, RomFile romFile, Function0 action2, Function1 callback) {
        // The first attempt resumes from an existing part. A refused range deletes the part and
        // starts once more from zero, and since that call sends no Range header it cannot be
        // refused again.
        try {
            // downloadWithRetry пробрасывает RangeRefusedException неявно
            if (false) {
                throw (RangeRefusedException) null;
            }
            downloadWithRetry(context, romFile, action2, callback, true);
        } catch (RangeRefusedException rangeRefusedException) {
            Log.w("RomDownloader", HashUtil.concat("range refused for ", romFile.name, ": ", rangeRefusedException.getMessage(), ", restart"));
            romFile.partFile.delete();
            downloadWithRetry(context, romFile, action2, callback, false);
        }

    }

    public static void downloadWithRetry(Context context, RomFile romFile, Function0 action2, Function1 callback, boolean resume) {
        // An AuthRequiredException resets the license cache and repeats the download once. A
        // second one resets the cache again and becomes a DownloadFailedException carrying the
        // HTTP message for its code. Every throwable is rethrown unchanged through sneakyThrow, so
        // RangeRefusedException still reaches downloadWithRangeFallback.
        try {
            LicenseCache cache = GameStoreCatalog.licenseCache;
            try {
                downloadToFile(context, romFile, action2, callback, resume);
            } catch (AuthRequiredException authRequiredException) {
                cache.reset();
                try {
                    downloadToFile(context, romFile, action2, callback, resume);
                } catch (AuthRequiredException authRequiredException2) {
                    cache.reset();
                    throw new DownloadFailedException(Notifier.httpErrorMessage(authRequiredException2.code));
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    public static void downloadToFile(Context context, RomFile romFile, Function0 action2, Function1 callback, boolean resume)
            throws FileNotFoundException, SyncFailedException, MalformedURLException, FileCorruptException,
            AuthRequiredException, RangeRefusedException {
        try {
            File part = romFile.partFile;
            long offset = 0L;
            // Resumes only when asked, when the size is known and when the part is shorter than
            // that size. For example, size 1000 with a 400-byte part gives offset 400 and the
            // header "bytes=400-", while a part of 1000 bytes or more restarts at 0.
            if (resume && romFile.size != null && part.isFile() && part.length() < romFile.size) {
                offset = part.length();
            }

            URLConnection urlConnection = new URL(romFile.url).openConnection();
            urlConnection.getClass();
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("User-Agent", "G-Game Hub");
            // Set for the duration of the transfer and cleared in the finally block below.
            activeConnection = connection;

            try {
                try {
                    // The result of applyAuth decides whether a later 401 or 403 is raised as
                    // AuthRequiredException.
                    boolean authorized = GameStoreCatalog.KIND_18.applyAuth(context, connection, romFile.url);
                    // Cancellation is checked before getResponseCode, which is the call that sends
                    // the request.
                    if ((Boolean) action2.invoke()) {
                        throw new IOException("Отменено");
                    }

                    if (offset > 0L) {
                        connection.setRequestProperty("Range", "bytes=" + offset + "-");
                    }

                    int responseCode = connection.getResponseCode();
                    String contentRange = connection.getHeaderField("Content-Range");
                    boolean rangeOk = false;
                    if (contentRange != null) {
                        rangeOk = StringPrefixUtil.startsWith(contentRange, "bytes " + offset + "-", false);
                    }

                    // Appending continues only for a 206 that answers a sent range and whose
                    // Content-Range starts at the same offset, such as "bytes 400-999/1000".
                    // Otherwise a 200 restarts the file from zero. A 401 or 403 after auth, a 206
                    // or 416 after a range request, and every other status raise the exceptions
                    // below.
                    if (responseCode != 206 || offset <= 0L || !rangeOk) {
                        if (responseCode != 200) {
                            if (authorized && (responseCode == 401 || responseCode == 403)) {
                                throw new AuthRequiredException(responseCode);
                            }

                            if (offset > 0L && (responseCode == 206 || responseCode == 416)) {
                                throw new RangeRefusedException("HTTP " + responseCode);
                            }

                            Log.w("RomDownloader", romFile.name + ": HTTP " + responseCode);
                            throw new FileCorruptException(Notifier.httpErrorMessage(responseCode));
                        }

                        part.delete();
                        offset = 0L;
                    }
                    RandomAccessFile out = new RandomAccessFile(part, "rw");

                    try {
                        // setLength cuts the file at the resume point, dropping any bytes past it,
                        // or empties it when offset is 0.
                        out.setLength(offset);
                        out.seek(offset);
                        InputStream input = connection.getInputStream();

                        try {
                            // The buffer holds 256 KiB. Progress is reported once more than 512
                            // KiB have arrived since the last report, so full reads from zero
                            // first report at 786432 bytes, and the reported value includes
                            // resumed bytes.
                            byte[] buf = new byte[262144];
                            long lastReport = 0L;

                            while (true) {
                                // Cancellation is checked before every read and surfaces as an
                                // IOException.
                                if ((Boolean) action2.invoke()) {
                                    throw new IOException("Отменено");
                                }

                                int read = input.read(buf);
                                if (read < 0) {
                                    break;
                                }

                                out.write(buf, 0, read);
                                offset += (long) read;
                                if (offset - lastReport > 524288L) {
                                    callback.invoke(offset);
                                    lastReport = offset;
                                }
                            }
                        } catch (Throwable t) {
                            ComposeUtilsKt.closeSafely(input, t);
                            throw t;
                        }

                        // On success the stream is closed and the file descriptor synced before
                        // the file itself is closed.
                        input.close();
                        out.getFD().sync();
                    } catch (Throwable t2) {
                        ComposeUtilsKt.closeSafely(out, t2);
                        throw t2;
                    }
                    out.close();
                } catch (IOException ioException) {
                    // An I/O error raised while cancellation is set is replaced by the
                    // cancellation IOException.
                    if ((Boolean) action2.invoke()) {
                        throw new IOException("Отменено");
                    }
                    throw ioException;
                }
            } finally {
                activeConnection = null;
                connection.disconnect();
            }
        } catch (Throwable t) {
            // Checked exceptions such as RangeRefusedException and AuthRequiredException leave
            // unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /** Не скачанный остаток по списку файлов. */
    public static final long remainingBytes(ArrayList cachedSelectedList, ArrayList completed) {
        // Sums, over both lists joined by ListUtils.concat, the known size minus the current part
        // length. An unknown size counts as 0, and so does a negative difference: size 1000 with a
        // 300-byte part adds 700, and with a 1200-byte part adds 0.
        cachedSelectedList = ListUtils.concat(cachedSelectedList, completed);
        Iterator iterator = cachedSelectedList.iterator();
        long total = 0L;
        while (iterator.hasNext()) {
           RomFile it = (RomFile) iterator.next();
           Long sizeValue = it.size;
           long size = sizeValue != null ? sizeValue.longValue() : 0L;
           File part = it.partFile;
           long done = part.isFile() ? part.length() : 0L;
           long fileTotal = size - done;
           if (fileTotal < 0L) {
              fileTotal = 0L;
           }
           total += fileTotal;
        }
        return total;
    }

    /** The game install task's names for the download steps above and in RomFileUtils. */
    public static ArrayList<RomFile> filesOf(DownloadEntry game) { return RomFileUtils.collectEntries(game); }

    /**
     * A plain delegate to RomFileUtils, as are the two methods around it.
     */
    public static void writeInfo(File part, String gameId, String sha256, Long size) throws IOException { RomFileUtils.writeInfo(part, gameId, sha256, size); }

    public static void downloadAll(ArrayList files, Function0 cancel, ProgressCallback callback) throws IOException, NoSuchAlgorithmException { RomFileUtils.installDownloads(files, cancel, callback); }

    /** Пробрасывает исключение без объявления в throws. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the cast is never checked and the
        // original throwable leaves as it is; the RuntimeException return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
