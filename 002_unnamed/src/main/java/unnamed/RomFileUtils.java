/*
 * Manages on-disk downloads of game files and keeps the partial files between runs: it finds,
 * measures, checks and deletes ".part" files and their ".info" sidecars, and installs finished
 * parts over the targets with a rollback on failure. A download entry's files are resolved under
 * external storage, collectEntries turns them into RomFile records, and installDownloads then
 * downloads, verifies, fsyncs and renames them. The ".info" sidecar written by writeInfo and read
 * by readInfo and makeInfo ties each partial to a game id, file key and size, so pruneFile and
 * writeInfo can drop partials that no longer match. The same class also holds small strategy
 * objects used by layout, window-bounds, equality and TLS code; equivalent and toString pick their
 * behaviour by policyId.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/**
 * One class serves many unrelated interfaces; instances differ only in policyId, and the shared
 * static instances below carry fixed ids.
 */
public final class RomFileUtils implements VerticalArrangement, SizeHint, ViewFactory, DurationProvider, ScaleStrategy, FrameListenerSource, EquivalencePolicy, SocketAdapterFactory, HorizontalArrangement, Cache2 {
    /**
     * equivalent compares by identity only for id 0; every other id, this one's 3 included,
     * compares with GroupUtil.areEqual.
     */
    public static final RomFileUtils referentialPolicy = new RomFileUtils((byte) 0);
    public static final RomFileUtils structuralPolicy = new RomFileUtils((byte) 3);
    public static final RomFileUtils fourthPolicy = new RomFileUtils((byte) 4);
    public static final RomFileUtils fifthPolicy = new RomFileUtils((byte) 5);
    public static final LayoutMarker arrangementCenter = new LayoutMarker((byte) 10);
    public static final LayoutMarker arrangementEnd = new LayoutMarker((byte) 11);
    public static final LayoutMarker arrangementStart = new LayoutMarker((byte) 12);
    public static final LayoutMarker arrangementSpace = new LayoutMarker((byte) 13);
    public static final RomFileUtils seventhPolicy = new RomFileUtils((byte) 7);
    public static final RomFileUtils eighthPolicy = new RomFileUtils((byte) 8);
    public static final RomFileUtils ninthPolicy = new RomFileUtils((byte) 9);
    public static final LayoutMarker emptyMarker = new LayoutMarker((byte) 14);
    public static final LayoutMarker fifteenthMarker = new LayoutMarker((byte) 15);
    public static final RomFileUtils eleventhPolicy = new RomFileUtils((byte) 11);
    public static final RomFileUtils twelfthPolicy = new RomFileUtils((byte) 12);
    public static final LayoutMarker nineteenthMarker = new LayoutMarker((byte) 19);
    public static final RomFileUtils fourteenthPolicy = new RomFileUtils((byte) 14);
    public static final EmptyHolder emptyHolder = new EmptyHolder();
    /**
     * Selects the branch taken in equivalent and toString; it is fixed at construction.
     */
    public final byte policyId;

    public RomFileUtils(byte b) {
        this.policyId = b;
    }

    /**
     * Lower-cases with Locale.ROOT so the key does not depend on the device language; pruneFile
     * matches the keep set against this form as well as the raw name.
     */
    public static String lowerCasePath(File file) {
        String path = file.getPath();
        path.getClass();
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowerCase = path.toLowerCase(locale);
        lowerCase.getClass();
        return lowerCase;
    }

    /**
     * Builds two parallel lists from the pairs, the Duration in each second slot and the first
     * slot as a float, so index i of each list belongs to pair i; the start and end packed values
     * are passed through unchanged.
     */
    public static WeightedRange toWeightedRange(Pair[] pairArr, long start, long end) {
        int length = pairArr.length;
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            Duration duration = (Duration) pairArr[i].getSecond();
            long value = duration.value;
            arrayList.add(duration);
        }
        int length2 = pairArr.length;
        ArrayList arrayList2 = new ArrayList(length2);
        for (int i2 = 0; i2 < length2; i2++) {
            arrayList2.add(Float.valueOf(((Number) pairArr[i2].getFirst()).floatValue()));
        }
        return new WeightedRange(arrayList, arrayList2, start, end);
    }

    /**
     * For example, "rom.zip" gives ".rom.zip.part" next to it; the leading dot is what separates
     * this name from the plain "rom.zip.part" form that collectEntries migrates.
     */
    public static File partFileOf(File file) {
        return new File(file.getParentFile(), HashUtil.concat(".", file.getName(), ".part"));
    }

    /**
     * Sums the bytes already on disk for every file of the entry, counting both the dotted
     * ".name.part" and the plain "name.part" paths, so space is reported whichever naming a
     * partial still uses.
     */
    public static long sumPartialSizes(DownloadEntry downloadEntry) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        externalStorageDirectory.getClass();
        ArrayList list = downloadEntry.files;
        int size = list.size();
        int i = 0;
        long total = 0L;
        while (i < size) {
            RomFile2 romFile2 = (RomFile2) list.get(i);
            i++;
            Object resolved;
            try {
                // A file whose path cannot be resolved is wrapped as a Failure and then counted as
                // zero bytes, so one bad file does not stop the sum.
                resolved = downloadEntry.resolveFile(romFile2, externalStorageDirectory);
            } catch (Throwable th) {
                resolved = new Failure(th);
            }
            if (resolved instanceof Failure) {
                resolved = null;
            }
            File file = (File) resolved;
            long partialSize;
            if (file == null) {
                partialSize = 0L;
            } else {
                partialSize = 0L;
                // Each of the two part paths adds its length only when it is a regular file; a
                // missing path adds 0.
                for (File file2 : (List<File>) CollectionUtils.A(new File[]{new File(file.getParentFile(), HashUtil.concat(".", file.getName(), ".part")), new File(file.getPath() + ".part")})) {
                    partialSize += file2.isFile() ? file2.length() : 0L;
                }
            }
            total += partialSize;
        }
        return total;
    }

    // Info files hold "v1", the game id, the file key and the size on separate lines.
    public static PartialInfo readInfo(File file) {
        Object result;
        try {
            // Returns null on any of: fewer than four lines, a first line other than "v1", an
            // unparsable size, or a read error. Only the size line is trimmed; the game id and key
            // lines are compared exactly as read.
            ArrayList lines = FileUtil.readLines(infoFileOf(file));
            if (lines.size() >= 4 && GroupUtil.areEqual(lines.get(0), "v1")) {
                result = new PartialInfo((String) lines.get(1), (String) lines.get(2), Long.parseLong(StringUtil.trim((String) lines.get(3)).toString()));
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (PartialInfo) (result instanceof Failure ? null : result);
    }

    // Forces pending writes of the file or directory to storage; errors are ignored.
    public static void syncFile(File file) {
        FileChannel open;
        if (file == null) {
            return;
        }
        try {
            // Opened read-only because force needs only a channel; failing to open, for example
            // when the path cannot be opened this way, just returns.
            open = FileChannel.open(file.toPath(), StandardOpenOption.READ);
        } catch (Throwable th) {
            return;
        }
        try {
            // force(true) also flushes metadata, which is what makes the renames done in
            // installDownloads durable when this is called on their parent directories.
            open.force(true);
        } catch (Throwable th) {
            try {
                ComposeUtilsKt.closeSafely(open, th);
            } catch (Throwable ignored) {
            }
            return;
        }
        try {
            open.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Unlike syncFile this method fails loudly: a path that is not a regular file throws
     * IOException, which installDownloads uses to stop when a part file is gone.
     */
    public static void flushFileRandom(File file) throws IOException {
        if (!file.isFile()) {
            throw new IOException(file.getName() + " не найден");
        }
        // Opens in "rw" mode because the descriptor sync needs a writable handle; the stream is
        // closed on both the success and failure paths.
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        try {
            randomAccessFile.getFD().sync();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ComposeUtilsKt.closeSafely(randomAccessFile, th);
            }
        }
        randomAccessFile.close();
    }

    /**
     * Checks the part file, not the target: a wrong length only reports the message and returns,
     * and a null sha256 skips hashing entirely. The cancel callback is polled before every chunk
     * read.
     */
    public static void verifyDownload(RomFile romFile, Function0 action2) throws IOException, NoSuchAlgorithmException {
        String name = romFile.fileName;
        String str = romFile.sha256;
        Long size = romFile.size;
        File partFile = romFile.partFile;
        // A null size skips the length check, so only existence is required before hashing.
        if (!partFile.isFile() || (size != null && partFile.length() != size.longValue())) {
            Logger.u(name.concat(" скачан не полностью — повторите"));
            return;
        }
        if (str == null) {
            return;
        }
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(partFile);
        try {
            // Reads in 256 KiB chunks; cancellation is checked between chunks, so the latest it
            // takes effect is after one more chunk.
            byte[] bArr = new byte[262144];
            while (true) {
                if (((Boolean) action2.invoke()).booleanValue()) {
                    throw new IOException("Отменено");
                }
                int read = fileInputStream.read(bArr);
                if (read < 0) {
                    break;
                }
                messageDigest.update(bArr, 0, read);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ComposeUtilsKt.closeSafely(fileInputStream, th);
            }
        }
        fileInputStream.close();
        // Builds lowercase hex with no separators, two digits per byte, for example byte 0x0A
        // becomes "0a", so a 32-byte SHA-256 gives 64 characters.
        byte[] digest = messageDigest.digest();
        digest.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int i = 0;
        for (byte b : digest) {
            i++;
            if (i > 1) {
                sb.append((CharSequence) "");
            }
            sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        sb.append((CharSequence) "");
        String sb2 = sb.toString();
        // The comparison is case-sensitive, so the expected hash must also be lowercase hex; on
        // mismatch the part file is deleted so the next attempt downloads it again.
        if (!sb2.equals(str)) {
            partFile.delete();
            Logger.u(name.concat(" повреждён — скачайте заново"));
        }
    }

    public static WeightedRange rangeFromList(List list) {
        // Each long packs two floats: the first in the high 32 bits, the second in the low 32 bits.
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new WeightedRange(list, null, start, end);
    }

    /**
     * Uses the same packed start (0, 0) and end (0, +infinity) as rangeFromList, but takes
     * durations and weights from the pairs.
     */
    public static WeightedRange rangeOf(Pair[] pairArr) {
        return toWeightedRange(Arrays.copyOf(pairArr, pairArr.length),
                (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL);
    }

    /**
     * Never overwrites: an existing destination throws IOException, and a failed rename is
     * reported with the destination's name. file.getClass() throws NullPointerException when the
     * source is null.
     */
    public static void moveFile(File file, File file2) throws IOException {
        file.getClass();
        if (file2.exists()) {
            throw new IOException(file2.getName() + " уже существует");
        } else if (file.renameTo(file2)) {
        } else {
            Logger.u(HashCodes.concat("Не удалось сохранить ", file2.getName()));
        }
    }

    /**
     * For example, "rom.zip" gives ".rom.zip.welrobex_old" in the same directory.
     */
    public static File oldFileOf(File file) {
        return new File(file.getParentFile(), HashUtil.concat(".", file.getName(), ".welrobex_old"));
    }

    /**
     * Deletes both part-file forms for each resolvable file and returns only the bytes actually
     * freed, since a length is added only after its delete succeeds.
     */
    public static long deletePartials(DownloadEntry downloadEntry) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        externalStorageDirectory.getClass();
        ArrayList list = downloadEntry.files;
        int size = list.size();
        long total = 0L;
        int i = 0;
        while (i < size) {
            RomFile2 romFile2 = (RomFile2) list.get(i);
            i++;
            Object resolved;
            try {
                resolved = downloadEntry.resolveFile(romFile2, externalStorageDirectory);
            } catch (Throwable th) {
                resolved = new Failure(th);
            }
            if (resolved instanceof Failure) {
                resolved = null;
            }
            File file = (File) resolved;
            if (file == null) {
                continue;
            }
            // The sidecar removed below is the one for the dotted part file, because that is the
            // path writeInfo is given through RomFile.partFile.
            File partFile = new File(file.getParentFile(), HashUtil.concat(".", file.getName(), ".part"));
            for (File file2 : (List<File>) CollectionUtils.A(new File[]{partFile, new File(file.getPath() + ".part")})) {
                if (file2.isFile()) {
                    long length = file2.length();
                    if (file2.delete()) {
                        total += length;
                    }
                }
            }
            infoFileOf(partFile).delete();
        }
        return total;
    }

    /**
     * Keeps an existing partial only if it is a regular file, its sidecar matches the expected
     * info, and it is no longer than the expected size; otherwise it is deleted so the download
     * restarts from zero.
     */
    public static void writeInfo(File file, String gameId, String fileKey, Long size) throws IOException {
        boolean valid;
        PartialInfo makeInfo = makeInfo(gameId, fileKey, size);
        PartialInfo readInfo = readInfo(file);
        // makeInfo lower-cases the key and maps a null size to -1, so a sidecar written by this
        // method compares equal on the next call with the same arguments.
        if (file.isFile() && GroupUtil.areEqual(readInfo, makeInfo) && (size == null || file.length() <= size.longValue())) {
            valid = true;
        } else {
            valid = false;
        }
        // The logged reason tells a missing or unreadable sidecar ("no info") apart from one
        // written for a different game, key or size.
        if (!valid && file.exists()) {
            String reason;
            if (readInfo == null) {
                reason = "no info";
            } else {
                reason = "other game/file";
            }
            Log.i("RomPartials", "drop " + file.getName() + ": " + reason);
            file.delete();
        }
        if (valid && GroupUtil.areEqual(readInfo, makeInfo)) {
            return;
        }
        // Reached when the partial was invalid or absent: the directory is created and a fresh
        // sidecar is written, so a later call with the same arguments returns early.
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // The layout written here, "v1", game id, key, size, one per line, is the one readInfo
        // requires; changing either side breaks the other.
        File infoFileOf = infoFileOf(file);
        String str3 = makeInfo.gameId;
        String str4 = makeInfo.fileKey;
        long j = makeInfo.size;
        StringBuilder sb = new StringBuilder();
        sb.append("v1\n");
        sb.append(str3);
        sb.append("\n");
        sb.append(str4);
        sb.append("\n");
        sb.append(j);
        sb.append("\n");
        FileUtil.writeText(infoFileOf, sb.toString());
    }

    /**
     * Decides, for one file found during a scan, whether to delete it; a file whose lower-cased
     * path or raw name is in the keep set is never touched, and deletions are counted into the two
     * counters.
     */
    public static final void pruneFile(final Set set, LinkedHashMap linkedHashMap, boolean lowSpace, long now, boolean catalogLoaded, Ref.LongRef progressCounter, Ref.IntRef fileCounter, File file, String fileName, boolean catalogOnly) {
        String str;
        String str2 = fileName;
        if (!set.contains(lowerCasePath(file)) && !set.contains(fileName)) {
            final ExpectedFile entry = (ExpectedFile) linkedHashMap.get(str2);
            // In catalog-only mode files that the map does not describe are left alone, even if
            // they are old.
            if (catalogOnly && entry == null) {
                return;
            }
            // The sidecar is read only for known files, since only they have expected info to
            // compare against.
            final PartialInfo readInfo = entry == null ? null : readInfo(file);
            // Reasons are tried in order and the first match wins: low space deletes even a fresh,
            // matching partial, then age, then absence from a loaded catalog, then a sidecar
            // mismatch, then oversize.
            if (lowSpace) {
                str = "low space";
            } else if (now - file.lastModified() > 259200000) {
                str = "older than 3 days";
            } else if (catalogLoaded && entry == null) {
                str = "not in catalog";
            } else if (entry != null && !GroupUtil.areEqual(readInfo, makeInfo(entry.gameId, entry.fileKey, entry.size))) {
                str = "other game/file";
            } else if ((entry != null ? entry.size : null) != null && file.length() > entry.size.longValue()) {
                str = "larger than file";
            } else {
                str = null;
            }
            if (str != null) {
                deleteFile(progressCounter, fileCounter, file, str);
            }
        }
    }

    /**
     * The length is read before deleting because a deleted file reports 0; the counters change
     * only when the delete succeeds, but the sidecar is removed either way.
     */
    public static final void deleteFile(Ref.LongRef progressCounter, Ref.IntRef fileCounter, File file, String str) {
        long length = file.length();
        if (file.delete()) {
            progressCounter.element += length;
            fileCounter.element++;
            Log.i("RomPartials", "deleted " + file.getPath() + " (" + length + " B): " + str);
        }
        infoFileOf(file).delete();
    }

    /**
     * Each character pair becomes one byte, high nibble first, so "1f" gives 0x1f (31) and "a0ff"
     * gives two bytes; an odd length reports the input and returns null.
     */
    public static ByteSequence hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        if (hex.length() % 2 != 0) {
            Logger.g("Unexpected hex string: ".concat(hex));
            return null;
        }
        int length = hex.length();
        for (int i2 = 0; i2 < length; i2 += 2) {
            int high = AppUtils.hexValue(hex.charAt(i2)) << 4;
            bytes[i2 / 2] = (byte) (AppUtils.hexValue(hex.charAt(i2 + 1)) + high);
        }
        return new ByteSequence(bytes);
    }

    /**
     * The source string is stored in utf8 together with the encoded bytes.
     */
    public static ByteSequence stringToByteString(String str) {
        str.getClass();
        byte[] bytes = str.getBytes(Charsets.a);
        Objects.requireNonNull(bytes);
        ByteSequence byteSequence = new ByteSequence(bytes);
        byteSequence.utf8 = str;
        return byteSequence;
    }

    /**
     * Resolves every file of the entry under external storage and builds a RomFile for each.
     * Unlike sumPartialSizes, a resolve error is not caught here and propagates to the caller.
     */
    public static ArrayList collectEntries(DownloadEntry downloadEntry) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        externalStorageDirectory.getClass();
        ArrayList list = downloadEntry.files;
        ArrayList arrayList = new ArrayList(CollectionSizeUtils.sizeOrDefault(list, 10));
        int size = list.size();
        int i = 0;
        while (i < size) {
            RomFile2 romFile2 = (RomFile2) list.get(i);
            i++;
            File file = downloadEntry.resolveFile(romFile2, externalStorageDirectory);
            File partFileOf = partFileOf(file);
            File file2 = new File(file.getPath() + ".part");
            // Migrates a partial from the plain "name.part" to the dotted ".name.part" when only
            // the plain one exists; a failed move is ignored and the plain file simply stays where
            // it is.
            if (file2.isFile() && !partFileOf.exists()) {
                try {
                    moveFile(file2, partFileOf);
                } catch (Throwable unused) {
                }
            }
            // The part path given is always the dotted one, so later download, verify and install
            // steps use only that name.
            arrayList.add(new RomFile(romFile2.url, romFile2.fileName, file, partFileOf, romFile2.size, romFile2.sha256, false));
        }
        return arrayList;
    }

    /**
     * Normalises sidecar values: makeInfo("g", "ABC", null) gives ("g", "abc", -1), and a null key
     * becomes an empty string.
     */
    public static PartialInfo makeInfo(String str, String str2, Long l) {
        if (str2 == null) {
            str2 = "";
        }
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowerCase = str2.toLowerCase(locale);
        lowerCase.getClass();
        return new PartialInfo(str, lowerCase, l != null ? l.longValue() : -1L);
    }

    /**
     * For example ".rom.zip.part" gives ".rom.zip.part.info" in the same directory.
     */
    public static File infoFileOf(File file) {
        return new File(file.getParentFile(), file.getName() + ".info");
    }

    /**
     * Always creates a new TlsCipher and puts it into the shared registry, replacing any earlier
     * entry under that name.
     */
    public static TlsCipher registerCipherSuite(String str) {
        TlsCipher cipher = new TlsCipher(str);
        TlsCipher.registry.put(str, cipher);
        return cipher;
    }

    /**
     * Order matters: recover from an interrupted install, find targets that are missing or the
     * wrong size, download and verify their parts, then swap all parts in together. Either all
     * pending targets end up replaced, or the swap is undone and an IOException is thrown.
     */
    public static void installDownloads(ArrayList arrayList, Function0 downloadTask, ProgressCallback progressCallback) throws IOException, NoSuchAlgorithmException {
        // Bring back targets that an interrupted install left as old copies.
        Iterator it = arrayList.iterator();
        // When both an old copy and the target exist, the target is kept and the old copy is
        // deleted.
        while (it.hasNext()) {
            File target = ((RomFile) it.next()).target;
            File oldFile = oldFileOf(target);
            if (oldFile.isFile()) {
                if (!target.exists()) {
                    try {
                        moveFile(oldFile, target);
                    } catch (Throwable unused) {
                    }
                    continue;
                }
                oldFile.delete();
            }
        }
        // A target counts as done when it is a regular file and, if a size is known, has exactly
        // that length; such files are neither downloaded nor replaced.
        ArrayList arrayList2 = new ArrayList();
        Iterator it1 = arrayList.iterator();
        while (it1.hasNext()) {
            RomFile romFile = (RomFile) it1.next();
            Long size = romFile.size;
            File target = romFile.target;
            if (!target.isFile() || (size != null && target.length() != size.longValue())) {
                arrayList2.add(romFile);
            }
        }
        // Nothing pending means nothing is downloaded or moved, so an up-to-date set costs only
        // these file checks.
        if (arrayList2.isEmpty()) {
            return;
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            RomFile romFile2 = (RomFile) it2.next();
            // Cancellation is checked before each file; files already verified keep their parts on
            // disk for the next attempt.
            if (((Boolean) downloadTask.invoke()).booleanValue()) {
                Logger.u("Отменено");
                return;
            }
            Long size = romFile2.size;
            File partFile = romFile2.partFile;
            // A part with no known size is always downloaded again, because its completeness
            // cannot be judged from its length.
            if (size == null || !partFile.isFile() || partFile.length() != size.longValue()) {
                progressCallback.download(romFile2);
            }
            verifyDownload(romFile2, downloadTask);
            // If verifyDownload deleted a corrupt part, this throws because the file no longer
            // exists, which stops the install before any target is touched.
            flushFileRandom(partFile);
        }
        // The last cancel check: after this point the swap runs to completion or rolls back.
        if (((Boolean) downloadTask.invoke()).booleanValue()) {
            Logger.u("Отменено");
            return;
        }
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        try {
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                RomFile romFile3 = (RomFile) it3.next();
                File file = romFile3.target;
                // An existing target is first moved aside to its old-copy name; any stale old copy
                // is deleted first, since moveFile refuses to overwrite.
                if (file.exists()) {
                    File oldFileOf = oldFileOf(file);
                    oldFileOf.delete();
                    moveFile(file, oldFileOf);
                    arrayList3.add(new Pair(file, oldFileOf));
                }
                // Each pair is recorded only after its move succeeds, so the rollback undoes
                // exactly the moves that happened.
                moveFile(romFile3.partFile, file);
                arrayList4.add(romFile3);
            }
            // Targets are fsynced first and then their parent directories, so both the file
            // contents and the renames reach storage before the old copies are removed.
            Iterator it4 = arrayList2.iterator();
            while (it4.hasNext()) {
                flushFileRandom(((RomFile) it4.next()).target);
            }
            ArrayList arrayList5 = new ArrayList();
            Iterator it5 = arrayList2.iterator();
            while (it5.hasNext()) {
                File parentFile = ((RomFile) it5.next()).target.getParentFile();
                if (parentFile != null) {
                    arrayList5.add(parentFile);
                }
            }
            Iterator it6 = ListUtils.e0(arrayList5).iterator();
            while (it6.hasNext()) {
                syncFile((File) it6.next());
            }
        } catch (IOException e) {
            // Roll back in reverse order: moved targets first, then the old copies.
            Iterator iterator = new ReversedList(arrayList4).iterator();
            // The iterator is walked backwards through its delegate list iterator, so the last
            // moved part is restored first.
            while (true) {
                ListIterator delegate = (ListIterator) ((ReversedIterator) iterator).delegate;
                if (!delegate.hasPrevious()) {
                    break;
                }
                RomFile romFile4 = (RomFile) delegate.previous();
                try {
                    // A target is moved back to its part name only if that name is free, so a
                    // retry can reuse the already verified download.
                    if (!romFile4.partFile.exists()) {
                        moveFile(romFile4.target, romFile4.partFile);
                    }
                } catch (Throwable unused) {
                }
            }
            // Old copies are then restored to their original names, again newest first and only
            // where the target name is free.
            Iterator iterator2 = new ReversedList(arrayList3).iterator();
            while (true) {
                ListIterator delegate2 = (ListIterator) ((ReversedIterator) iterator2).delegate;
                if (!delegate2.hasPrevious()) {
                    break;
                }
                Pair pair = (Pair) delegate2.previous();
                File file3 = (File) pair.getFirst();
                File file4 = (File) pair.getSecond();
                try {
                    if (!file3.exists()) {
                        moveFile(file4, file3);
                    }
                } catch (Throwable unused) {
                }
            }
            // The original IOException is kept as the cause; any other exception type skips this
            // rollback.
            throw new IOException(HashCodes.concat("Не удалось сохранить файлы игры: ", e.getMessage()), e);
        }
        // Old copies are deleted only after the new targets and directories are synced, so a crash
        // before this point leaves the first loop able to recover them.
        Iterator it7 = arrayList3.iterator();
        while (it7.hasNext()) {
            ((File) ((Pair) it7.next()).getSecond()).delete();
        }
        // The directories that held the old copies are synced so their deletion is also made
        // durable.
        ArrayList arrayList6 = new ArrayList();
        Iterator it8 = arrayList3.iterator();
        while (it8.hasNext()) {
            File parentFile2 = ((File) ((Pair) it8.next()).getSecond()).getParentFile();
            if (parentFile2 != null) {
                arrayList6.add(parentFile2);
            }
        }
        Iterator it9 = ListUtils.e0(arrayList6).iterator();
        while (it9.hasNext()) {
            syncFile((File) it9.next());
        }
    }

    /**
     * Zero spacing between arranged items.
     */
    @Override
    public float spacing() {
        return 0.0f;
    }

    /**
     * NaN is returned as the size hint.
     */
    @Override
    public float defaultSize() {
        return Float.NaN;
    }

    /**
     * Matches only sockets whose class name starts with the Google Play services Conscrypt package
     * prefix; the comparison is case-sensitive.
     */
    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        return StringPrefixUtil.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Returns the shared Duration.g value.
     */
    @Override
    public long defaultDuration() {
        int h = Duration.h;
        return Duration.g;
    }

    /**
     * Id 0 is reference equality; every other id uses GroupUtil.areEqual.
     */
    @Override
    public boolean equivalent(Object obj, Object obj2) {
        switch (this.policyId) {
            case 0:
                return obj == obj2;
            default:
                return GroupUtil.areEqual(obj, obj2);
        }
    }

    /**
     * The same scale is packed into both 32-bit halves, for example 0.5 gives 0x3F000000 in both
     * the high and low half.
     */
    @Override
    public long computeScale(long srcSize, long dstSize) {
        float scale = ComposeUtilsKt.minScaleFactor(srcSize, dstSize);
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
        int marker = ScaleFactorInfo.initMarker;
        return packed;
    }

    /**
     * Walks up the superclass chain until a class whose simple name is exactly
     * "OpenSSLSocketImpl"; reaching Object without a match throws AssertionError naming the socket
     * type.
     */
    @Override
    public TlsSocketAdapter createAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        Class cls;
        Class cls2 = cls = sSLSocket.getClass();
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            if (cls2 == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new ReflectiveSocketAdapter(cls2);
    }

    /**
     * The same placement call is used for both directions; only its final flag differs, true for
     * right-to-left and false for left-to-right.
     */
    @Override
    public void arrangeHorizontally(Density owner, int size, int[] sizes, LayoutDirection direction, int[] outPositions) {
        if (direction == LayoutDirection.Ltr) {
            CollectionUtils.K(size, sizes, outPositions, false);
        } else {
            CollectionUtils.K(size, sizes, outPositions, true);
        }
    }

    @Override
    public FrameListener frameListener() {
        return null;
    }

    /**
     * Vertical placement has no layout direction, so the flag is always false.
     */
    @Override
    public void arrangeVertically(Density owner, int size, int[] sizes, int[] outPositions) {
        CollectionUtils.K(size, sizes, outPositions, false);
    }

    /**
     * Returns window bounds and density for an Activity, or full display bounds for an
     * InputMethodService or Application context, and null for any other context.
     */
    @Override
    public WindowBoundsInfo create(Context context, DensityResolver density) {
        Context context3 = context;
        while (true) {
            // Unwraps ContextWrappers until an Activity or InputMethodService is found. If the
            // chain ends at a base that is not a ContextWrapper, the original context is restored;
            // an Application, itself a wrapper, therefore still passes the check below.
            if (!(context3 instanceof ContextWrapper)) {
                context3 = context;
                break;
            }
            if (context3 instanceof Activity || context3 instanceof InputMethodService) {
                break;
            }
            Context baseContext = ((ContextWrapper) context3).getBaseContext();
            if (baseContext == null) {
                break;
            }
            baseContext.getClass();
            context3 = baseContext;
        }
        if (context3 instanceof Activity) {
            Activity activity = (Activity) context3;
            WindowBoundsCalculator.Companion.getClass();
            // Picks the bounds source by SDK level: one provider from API 30, another on API 29,
            // and a third below that.
            int i2 = Build.VERSION.SDK_INT;
            Rect bounds = (i2 >= 30 ? LatestBoundsProvider.INSTANCE : i2 >= 29 ? GameStoreCatalog.KIND_3 : GameStoreCatalog.KIND_2).boundsOf(activity);
            float f = density.densityOf(activity);
            return new WindowBoundsInfo(bounds, f);
        }
        // Any other context type is reported and gets null rather than guessed bounds.
        if (!(context3 instanceof InputMethodService) && !(context3 instanceof Application)) {
            Logger.j("Must provide a UiContext or Application Context");
            return null;
        }
        // The system service is taken from the original context; the bounds are the display's real
        // size at origin (0, 0), for example 1080 by 2400 gives Rect(0, 0, 1080, 2400).
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        float f2 = density.densityOf(context);
        return new WindowBoundsInfo(rect, f2);
    }

    /**
     * Composable that draws the drawable over a modifier filling the available size; when the skip
     * check fails it skips drawing.
     */
    public void paintDrawable(Drawable drawable, HubComposer composer, int changed) {
        composer.Y(257732500);
        int i2 = changed | (composer.h(drawable) ? 4 : 2);
        if (composer.P(i2 & 1, (i2 & 3) != 2)) {
            Modifier modifier = SizeKt.fillMaxSize(Spacing.base, SizeModes.FILL);
            boolean h = composer.h(drawable);
            Object cached = composer.M();
            // The DrawableDrawer is rebuilt only when composer.h reports the drawable as changed
            // or the slot is still ComposerSlots.EMPTY; otherwise the cached one is reused.
            if (h || cached == ComposerSlots.EMPTY) {
                cached = new DrawableDrawer(drawable, (byte) 27);
                composer.h0(cached);
            }
            ImageBox.render(AppUtils.applyVzModifier(modifier, (Function1) cached), composer, 0);
        } else {
            composer.S();
        }
        // When a restart scope exists, a StateSetter holding this instance, the drawable and the
        // flags is stored, so the call can be re-run with the same arguments.
        RestartScope session = composer.t();
        if (session != null) {
            session.block = new StateSetter((byte) 24, changed, this, drawable);
        }
    }

    /**
     * Only ids 0, 7, 21, 27 and 28 have names here; every other id uses Object's default string.
     */
    @Override
    public String toString() {
        switch (this.policyId) {
            case 0:
                return "ReferentialEqualityPolicy";
            case 7:
                return "StructuralEqualityPolicy";
            case 21:
                return "Arrangement#Center";
            case 27:
                return "Empty";
            case 28:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    /**
     * Synchronized because it reads and then writes the shared registry.
     */
    public synchronized TlsCipher cipherSuiteFor(String str) {
        LinkedHashMap linkedHashMap = TlsCipher.registry;
        TlsCipher cipher = (TlsCipher) linkedHashMap.get(str);
        if (cipher == null) {
            String alternate;
            // On a miss the other prefix is tried, for example "TLS_X" is looked up as "SSL_X" and
            // the reverse; names with neither prefix are looked up unchanged again.
            if (StringPrefixUtil.startsWith(str, "TLS_", false)) {
                alternate = "SSL_".concat(str.substring(4));
            } else if (StringPrefixUtil.startsWith(str, "SSL_", false)) {
                alternate = "TLS_".concat(str.substring(4));
            } else {
                alternate = str;
            }
            cipher = (TlsCipher) linkedHashMap.get(alternate);
            if (cipher == null) {
                cipher = new TlsCipher(str);
            }
            // The result, found or new, is stored under the requested name, so the next lookup for
            // that exact name hits directly.
            linkedHashMap.put(str, cipher);
        }
        return cipher;
    }
}
