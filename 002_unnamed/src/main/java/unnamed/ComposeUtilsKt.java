/*
 * Static helpers used by an Android app built with Compose: text hit-testing and direction checks
 * on positions packed into a long (x in the high 32 bits, y in the low), begin/end pairs that
 * bracket a coroutine context's thread elements with Trace sections, storage discovery with a
 * bounded recursive scan that turns files RomDetector recognises into Config entries,
 * little-endian integer and deflate helpers for binary data, Bundle building, scope job helpers
 * and SparseMap access. Shared state is limited to static objects created once at class load and
 * compared by identity: lock marks deleted SparseMap slots, and noThreadElements plus the three
 * markers drive the traced-section pair. Order matters in a few places: what beginTracedSection
 * returns must be handed to endTracedSection, getStorageRoots feeds scanAllRoots, and compress and
 * writeUInt produce the formats that readCompressed and readUInt read back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Trace;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Size;
import android.util.SizeF;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

public abstract class ComposeUtilsKt {
    /**
     * Allocated as 91 zero floats in the static initializer; only the reference is final, so its
     * entries can be written by any caller and are shared by all readers.
     */
    public static final float[] lookupTable;
    public static final SentinelToken resumeToken;
    /**
     * Built with its tracking flag false, so a content change applied to this shared instance
     * through rememberCachedState would not invalidate any scope.
     */
    public static final MemoState stateHolder;
    public static final EmptyHolder emptyHolder;
    public static final WhitePoint whitePointOne;
    public static final WhitePoint whitePointTwo;
    public static final WhitePoint whitePointThree;
    public static final WhitePoint whitePointFour;
    public static final float[] d50Xyz;
    public static final SentinelToken noOwner;
    public static final StackTraceElement[] emptyStackTrace;
    /**
     * Five converters, each pairing a ToFunctionA and a ToFunctionB built from consecutive byte
     * tags, with the same third tag for all five.
     */
    public static final ConverterTriple converterOne;
    public static final ConverterTriple converterTwo;
    public static final ConverterTriple converterThree;
    public static final ConverterTriple converterFour;
    public static final ConverterTriple converterFive;
    /**
     * Marks a deleted slot in SparseMap.values; getValueOrNull treats it as absent and compactMap
     * removes it, both comparing by identity.
     */
    public static final Object lock;
    /**
     * Returned by beginTracedSection when the context has no thread elements; endTracedSection
     * recognises it by identity and then ends nothing.
     */
    public static final SentinelToken noThreadElements;
    /**
     * These three are the fold operations used by countThreadElements (startMarker),
     * endTracedSection (endMarker) and beginTracedSection (resultMarker).
     */
    public static final Marker startMarker;
    public static final Marker endMarker;
    public static final Marker resultMarker;

    static {
        // Every field is created once when the class initializes, so the sentinel objects keep one
        // identity for the whole process, which the identity checks below rely on.
        float[] fArr = new float[91];
        lookupTable = fArr;
        resumeToken = new SentinelToken("RESUME_TOKEN", (byte) 1);
        ContentLambda defaultContent = new ContentLambda((byte) 2);
        stateHolder = new MemoState(-1092249270, false, defaultContent);
        emptyHolder = new EmptyHolder();
        whitePointOne = new WhitePoint(0.31006F, 0.31616F);
        whitePointTwo = new WhitePoint(0.34567F, 0.3585F);
        whitePointThree = new WhitePoint(0.32168F, 0.33767F);
        whitePointFour = new WhitePoint(0.31271F, 0.32902F);
        d50Xyz = new float[]{0.964212F, 1.0F, 0.825188F};
        noOwner = new SentinelToken("NO_OWNER", (byte) 1);
        emptyStackTrace = new StackTraceElement[0];
        ToFunctionA tl = new ToFunctionA((byte) 7);
        ToFunctionB sl = new ToFunctionB((byte) 23);
        converterOne = new ConverterTriple(tl, sl, (byte) 27);
        ToFunctionA tl1 = new ToFunctionA((byte) 8);
        ToFunctionB sl1 = new ToFunctionB((byte) 24);
        converterTwo = new ConverterTriple(tl1, sl1, (byte) 27);
        ToFunctionA tl2 = new ToFunctionA((byte) 9);
        ToFunctionB sl2 = new ToFunctionB((byte) 25);
        converterThree = new ConverterTriple(tl2, sl2, (byte) 27);
        ToFunctionA tl3 = new ToFunctionA((byte) 10);
        ToFunctionB sl3 = new ToFunctionB((byte) 26);
        converterFour = new ConverterTriple(tl3, sl3, (byte) 27);
        ToFunctionA tl4 = new ToFunctionA((byte) 11);
        ToFunctionB sl4 = new ToFunctionB((byte) 27);
        converterFive = new ConverterTriple(tl4, sl4, (byte) 27);
        lock = new Object();
        noThreadElements = new SentinelToken("NO_THREAD_ELEMENTS", (byte) 1);
        startMarker = new Marker((byte) 2);
        endMarker = new Marker((byte) 3);
        resultMarker = new Marker((byte) 4);
    }

    /**
     * True for Java Character general categories 20 to 24 and 29 to 30: dash, start, end,
     * connector and other punctuation, plus initial and final quote punctuation. So '-', '(' and
     * '!' give true, while '+' (a math symbol) and '$' (a currency symbol) give false.
     */
    public static final boolean isPunctuation(int codePoint) {
        switch (Character.getType(codePoint)) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 29:
            case 30: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Adds code point 160, the no-break space, which Character.isWhitespace does not count; e.g.
     * 32 and 10 pass the first test and 160 passes the second.
     */
    public static final boolean isWhitespace(int codePoint) {
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    /**
     * True only for whitespace that is neither in category 13 or 14 (line and paragraph
     * separators) nor code point 10, the line feed: 32 and 160 give true, 10 and U+2028 give
     * false. Carriage return, code point 13, still gives true because its category is control.
     */
    public static final boolean isNonLineBreakingWhitespace(int codePoint) {
        if (ComposeUtilsKt.isWhitespace(codePoint)) {
            switch (Character.getType(codePoint)) {
                case 13:
                case 14: {
                    break;
                }
                default: {
                    return codePoint != 10;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Reads an archive's package name, long version code and one SHA-256 hex string per content
     * signer. A missing signingInfo or signer array gives an empty digest list rather than null.
     */
    public static SignatureInfo readSignatureInfo(Context context, File file) throws IOException, NoSuchAlgorithmException {
        // Fails at once with NullPointerException on a null context.
        context.getClass();
        Object packageArchiveInfo;
        try {
            packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0x8000000);
        } catch (Throwable th) {
            packageArchiveInfo = new Failure(th);
        }

        // A Failure means the package manager threw; that throwable is discarded, and it and a
        // null result both end in a null return.
        PackageInfo info = packageArchiveInfo instanceof Failure ? null : (PackageInfo) packageArchiveInfo;
        if (info == null) {
            return null;
        }

        Signature[] apkContentsSigners = null;
        SigningInfo signingInfo = info.signingInfo;
        if (signingInfo != null) {
            apkContentsSigners = signingInfo.getApkContentsSigners();
        }

        if (apkContentsSigners == null) {
            apkContentsSigners = new Signature[0];
        }

        ArrayList digests = new ArrayList(apkContentsSigners.length);
        for (Signature signature : apkContentsSigners) {
            // A new MessageDigest is made per signer, so no state carries over between signatures.
            // Each byte is formatted with %02x, two lowercase hex digits with a leading zero: byte
            // 0x0A becomes "0a" and byte -1 becomes "ff".
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            digest.getClass();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    stringBuilder.append("");
                }

                stringBuilder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }

            stringBuilder.append("");
            digests.add(stringBuilder.toString());
        }

        return new SignatureInfo(info.packageName, info.getLongVersionCode(), digests);
    }

    /**
     * Fills exactly bytesToRead bytes, looping because one InputStream.read may return fewer than
     * asked; e.g. for 10 bytes, reads of 4 then 6 finish in two passes. A negative return means
     * the stream ended early, reported through FailureHandler.fail. Zero returns an empty array
     * without reading; a negative count fails at array creation with NegativeArraySizeException.
     */
    public static byte[] readBytes(InputStream is, int bytesToRead) throws IOException {
        byte[] buffer = new byte[bytesToRead];
        int totalRead = 0;
        while (totalRead < bytesToRead) {
            int nRead = is.read(buffer, totalRead, bytesToRead - totalRead);
            if (nRead < 0) {
                FailureHandler.fail(StringConcat.append("Not enough bytes to read: ", bytesToRead));
                return null;
            }
            totalRead += nRead;
        }
        return buffer;
    }

    /**
     * Inflates a zlib stream of exactly expectedSize compressed bytes into a new array of
     * outputSize bytes, the format compress writes. Input goes in chunks of up to 2048 bytes, each
     * followed by one inflate call into the remaining space. IllegalStateException is thrown on
     * early end of stream, corrupt data, a byte count that misses expectedSize, or an unfinished
     * inflater; the inflater's native memory is released in every case.
     */
    public static byte[] readCompressed(FileInputStream is, int expectedSize, int outputSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] result = new byte[outputSize];
            byte[] inBuffer = new byte[2048];
            int totalBytesRead = 0;
            int totalOutputWritten = 0;
            // The loop also stops when a preset dictionary is required; none is ever supplied, so
            // such input ends in one of the exceptions below.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < expectedSize) {
                int bytesRead = is.read(inBuffer);
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + expectedSize + " bytes");
                }
                inflater.setInput(inBuffer, 0, bytesRead);
                int spaceLeft = outputSize - totalOutputWritten;
                try {
                    int outputWritten = inflater.inflate(result, totalOutputWritten, spaceLeft);
                    totalOutputWritten += outputWritten;
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // Each read asks for a full 2048 bytes, so the stream must end right after the
            // compressed data: expectedSize 3000 passes with reads of 2048 and 952, but trailing
            // bytes would make the second read return more and the total miss 3000.
            if (totalBytesRead != expectedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + expectedSize + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                return result;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            inflater.end();
        }
    }

    /**
     * Decodes bytesToRead bytes as an unsigned little-endian integer, byte i shifted left by 8*i
     * bits; the 0xFFL mask stops negative bytes from sign-extending. Example: bytes 0x34, 0x12
     * with bytesToRead 2 give 0x1234 = 4660. Up to 7 bytes always gives a non-negative result;
     * with 8, a set top bit makes the long negative.
     */
    public static long readUInt(InputStream is, int bytesToRead) throws IOException {
        byte[] data = readBytes(is, bytesToRead);
        long result = 0L;
        for (int i = 0; i < bytesToRead; i++) {
            result += (data[i] & 0xFFL) << (8 * i);
        }
        return result;
    }

    /** A Function2 body (the composer, the changed bits) as the runtime's remembered composable lambda (the picker's theme layers). */
    public static final ComposableLambda rememberCachedState(int key, kotlin.jvm.functions.Function2 content, HubComposer composer) {
        return Composables.lambda(key, content, composer);
    }

    /**
     * Keeps one MemoState per composer slot. The first call stores a new tracked state that
     * already holds content, so it never invalidates anything. Later calls reuse the stored state
     * and, when the content is not equal to the stored one, swap it in and invalidate every
     * recorded reader. The key is used only when the state is created.
     */
    public static final MemoState rememberCachedState(int key, ComposeFunction content, HubComposer composer) {
        Object value = composer.rememberedValue();
        // This value marks a slot in which nothing has been remembered yet.
        if (value == ThemeHolder.empty) {
            value = new MemoState(key, true, content);
            composer.updateRememberedValue(value);
        }

        MemoState state = (MemoState) value;
        if (!state.content.equals(content)) {
            state.content = content;
            if (state.tracked) {
                // Invalidate every scope that read the previous content.
                EventSession scope = state.scope;
                if (scope != null) {
                    EventHost owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }

                    // The single scope and the list are both cleared after invalidation, so the
                    // next content change reaches only scopes recorded after this one.
                    state.scope = null;
                }

                ArrayList scopes = state.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        EventSession session = (EventSession) scopes.get(index);
                        EventHost owner = session.owner;
                        if (owner != null) {
                            owner.invalidate(session, null);
                        }
                    }

                    scopes.clear();
                }
            }
        }

        return state;
    }

    /**
     * Undoes beginTracedSection and must receive the exact object it returned for the same
     * context. The sentinel means nothing was begun. A ThreadState ends one Trace section per
     * element. Any other value is the single-element case, which ends one section after locating
     * the element by folding with endMarker; a null fold result fails at getClass.
     */
    public static final void endTracedSection(CoroutineContext context, Object state) {
        if (state != ComposeUtilsKt.noThreadElements) {
            if (!(state instanceof ThreadState)) {
                Object found = context.fold(null, ComposeUtilsKt.endMarker);
                found.getClass();
                ThreadElement element = (ThreadElement) found;
                UnitValue previous = (UnitValue) state;
                Trace.endSection();
                return;
            }

            ThreadState threadState = (ThreadState) state;
            ThreadElement[] elements = threadState.elements;
            // Walks indices from length - 1 down to 0, pairing each element with
            // threadState.values at the same index and ending one section per element; an empty
            // array ends nothing.
            int index = elements.length - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    elements[index].getClass();
                    UnitValue previous = (UnitValue) threadState.values[index];
                    Trace.endSection();
                    if (next < 0) {
                        return;
                    }

                    index = next;
                }
            }
        }
    }

    /**
     * Lists mounted storage as StorageRoot entries. On API 30 and above it asks StorageManager for
     * volumes and skips those without a directory; below that it derives roots from the
     * app-specific external directories.
     */
    public static ArrayList getStorageRoots(Context context) {
        context.getClass();
        ArrayList<StorageRoot> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 30) {
            StorageManager sm = context.getSystemService(StorageManager.class);
            List<StorageVolume> volumes = sm.getStorageVolumes();
            for (StorageVolume volume : volumes) {
                File dir = volume.getDirectory();
                if (dir == null) continue;
                // The id is "primary" for the primary volume, else the volume UUID, else the
                // directory name.
                String rawName = volume.isPrimary() ? "primary" : (volume.getUuid() != null ? volume.getUuid() : dir.getName());
                // Colons become underscores, e.g. an id "AB:CD" becomes "AB_CD".
                String name = rawName.replace(':', '_');
                String description = volume.getDescription(context);
                // Non-removable volumes get the built-in storage label; removable ones get the
                // flash-drive label, followed by " · " and the system description when there is
                // one.
                String displayName = !volume.isRemovable() ? "Память приставки" : "Флешка" + (description != null ? " · " + description : "");
                result.add(new StorageRoot(name, displayName, dir, volume.isRemovable()));
            }
        } else {
            // The first external files directory is taken as primary and every later one as
            // removable, judged by position in the array rather than by asking the volume.
            File[] extDirs = context.getExternalFilesDirs(null);
            List<File> list = ArrayUtil.toList(extDirs);
            int index = 0;
            for (File dirFile : list) {
                File root = dirFile;
                // App-specific dirs sit four levels below the volume root.
                for (int i = 0; i < 4; i++) {
                    root = root != null ? root.getParentFile() : null;
                }
                // A directory with fewer than four ancestors is skipped, but index still advances,
                // so later entries keep their position-based name and removable flag.
                if (root != null) {
                    String rawName = index == 0 ? "primary" : root.getName();
                    String name = rawName.replace(':', '_');
                    String displayName = index > 0 ? "Флешка" + "" : "Память приставки";
                    result.add(new StorageRoot(name, displayName, root, index > 0));
                }
                index++;
            }
        }
        // Two passes keep the first entry per absolute path, then the first per id, in the
        // original order; e.g. two volumes resolving to the same directory keep only the earlier
        // one.
        Set<String> seenPaths = new HashSet();
        ArrayList<StorageRoot> pathUnique = new ArrayList<>();
        for (StorageRoot sr : result) {
            if (seenPaths.add(sr.directory.getAbsolutePath())) {
                pathUnique.add(sr);
            }
        }
        Set<String> seenIds = new HashSet();
        ArrayList<StorageRoot> idUnique = new ArrayList<>();
        for (StorageRoot sr : pathUnique) {
            if (seenIds.add(sr.id)) {
                idUnique.add(sr);
            }
        }
        return idUnique;
    }

    /**
     * Scans every root with one shared counter, so the 40000-entry limit in scanDirectory covers
     * all roots together: once an early root uses it up, later roots return at once. The collected
     * results are then sorted by the two SortKey selectors.
     */
    public static List scanAllRoots(ArrayList roots) {
        ArrayList results = new ArrayList();
        Ref.IntRef counter = new Ref.IntRef();
        for (Object root : roots) {
            scanDirectory(counter, results, ((StorageRoot) root).directory, 0);
        }
        List sorted = ListUtils.sortedWith(results, OrderingUtils.compareByBoth(new SortKey((byte) 11), new SortKey((byte) 12)));
        return sorted;
    }

    /**
     * Adds a Config for each file RomDetector supports and detects, recursing into subdirectories.
     * Hidden names starting with "." and directories named "Android" are skipped, children are
     * visited in SortKey order, and a "system" directory whose parent is "RetroArch" (both matched
     * through textEquals) is not entered. The root call uses depth 0, so a subdirectory reached at
     * depth 7 returns at once.
     */
    public static final void scanDirectory(Ref.IntRef counter, final ArrayList results, File dir, final int depth) {
        // Walks at most 6 levels deep and stops after 40000 entries in total.
        if (depth <= 6 && counter.element <= 40000) {
            // listFiles gives null when the path is not a readable directory; then nothing is
            // added.
            File[] files = dir.listFiles();
            ArrayList children;
            if (files == null) {
                children = null;
            } else {
                ArrayList entries = new ArrayList<>(files.length);
                for (File file : files) {
                    Boolean isDirectory = file.isDirectory();
                    entries.add(new Pair(file, isDirectory));
                }

                ArrayList visible = new ArrayList<>();
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object entry = entries.get(index);
                    index++;
                    Pair pair = (Pair) entry;
                    File file = (File) pair.getFirst();
                    boolean isDir = (Boolean) pair.getSecond();
                    String name = file.getName();
                    name.getClass();
                    if (!StringUtils.startsWith(name, ".", false) && (!isDir || !ObjectUtils.areEqual(file.getName(), "Android"))) {
                        visible.add(entry);
                    }
                }

                Iterable sorted = ListUtils.sortedWith(visible, OrderingUtils.compareByBoth(new SortKey((byte) 13), new SortKey((byte) 14)));
                children = new ArrayList<>(CollectionSizeUtils.sizeOrDefault(sorted, 10));
                for (Pair pair : (Iterable<Pair>) sorted) {
                    children.add((File) pair.getFirst());
                }
            }

            if (children != null) {
                int size = children.size();
                int index = 0;
                while (index < size) {
                    File current = (File) children.get(index);
                    index++;
                    // The shared counter grows by one per visited child, file or directory alike.
                    // Passing 40000 stops this call, and because the counter is shared, each
                    // caller up the stack also stops at its next child.
                    if (++counter.element > 40000) {
                        return;
                    }
                    if (current.isDirectory()) {
                        if (StringUtils.textEquals(current.getName(), "system", true)) {
                            File parent = current.getParentFile();
                            if (StringUtils.textEquals(parent != null ? parent.getName() : null, "RetroArch", true)) {
                                continue;
                            }
                        }
                        scanDirectory(counter, results, current, depth + 1);
                        continue;
                    }
                    // Only files that pass isSupported go to detect, and a null detection adds
                    // nothing.
                    if (RomDetector.isSupported(current)) {
                        ApkSpec platform = RomDetector.detect(current);
                        if (platform != null) {
                            results.add(new Config(current, platform));
                        }
                    }
                }
            }
        }
    }

    /**
     * Folds the context with startMarker, starting from a boxed 0, and rejects a null result.
     * beginTracedSection treats an Integer result as an element count and any other object as a
     * single element.
     */
    public static final Object countThreadElements(CoroutineContext context) {
        Integer zero = 0;
        Object count = context.fold(zero, ComposeUtilsKt.startMarker);
        count.getClass();
        return count;
    }

    /**
     * Stores the raw float bits of x in the high 32 bits and of y in the low 32, the layout that
     * findLineAt and minScaleFactor unpack. The mask stops a negative y from sign-extending over
     * x. Example: x 1.0f (0x3F800000) and y 2.0f (0x40000000) give 0x3F80000040000000.
     */
    public static final long packPoint(PointF point) {
        float x = point.x;
        float y = point.y;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Prepares thread-local state for a context and returns the object endTracedSection needs
     * later; a null state is first replaced by the element count. A count of 0 returns the
     * noThreadElements sentinel, any other count builds a ThreadState of that size and fills it by
     * folding with resultMarker, and a single element begins one Trace section and returns
     * UnitValue.INSTANCE.
     */
    public static final Object beginTracedSection(CoroutineContext context, Object state) {
        if (state == null) {
            state = countThreadElements(context);
        }

        // Compares by identity, which matches a count of 0 only when it was boxed through
        // Integer.valueOf or autoboxing, since both return the cached instance for 0.
        if (state == Integer.valueOf(0)) {
            return ComposeUtilsKt.noThreadElements;
        }

        if (state instanceof Integer) {
            ThreadState threadState = new ThreadState(((Number) state).intValue(), context);
            return context.fold(threadState, ComposeUtilsKt.resultMarker);
        }

        ThreadElement element = (ThreadElement) state;
        Trace.beginSection(null);
        return UnitValue.INSTANCE;
    }

    /**
     * Writes the low byteCount bytes of value in little-endian order, the inverse of readUInt, and
     * drops higher bytes. Example: value 4660 (0x1234) with byteCount 2 writes 0x34 then 0x12;
     * with byteCount 1 it writes only 0x34.
     */
    public static void writeUInt(OutputStream os, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            bytes[i] = (byte) ((value >> (8 * i)) & 0xFFL);
        }
        os.write(bytes);
    }

    /**
     * Values above 65535 lose their high bits, and a negative int keeps its two's-complement low
     * bytes, e.g. -1 writes 0xFF 0xFF.
     */
    public static void writeUInt16(ByteArrayOutputStream baos, int value) throws IOException {
        writeUInt(baos, (long) value, 2);
    }

    /**
     * When the context has no job under GameStoreCatalog.jobKey, a new JobImpl with a null parent
     * is added, so cancelScope and isScopeActive on the result always find one. A context that
     * already has a job is used unchanged.
     */
    public static final ScopeImpl createScope(CoroutineContext baseContext) {
        return new ScopeImpl(baseContext.get(GameStoreCatalog.jobKey) == null ? baseContext.plus(new JobImpl(null)) : baseContext);
    }

    /**
     * Wraps a new android Paint, created with flag bits 7, in a PaintWrapper.
     */
    public static final PaintWrapper createPaint() {
        return new PaintWrapper(new Paint(7));
    }

    /**
     * Builds three settings intents in a fixed order: all-files access for this package, the
     * general all-files access screen, and this app's details page; the first and third carry a
     * package URI with the app's package name. addFlags returns the intent itself, so the list
     * holds those same objects, each with the extra flag.
     */
    public static ArrayList getStorageIntents(Context context) {
        context.getClass();
        Iterable intents = CollectionUtils.listOf(new Intent[]{new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.fromParts("package", context.getPackageName(), null)), new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"), new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null))});
        ArrayList result = new ArrayList<>(CollectionSizeUtils.sizeOrDefault(intents, 10));
        for (Intent intent : (Iterable<Intent>) intents) {
            result.add(intent.addFlags(268435456));
        }
        return result;
    }

    /**
     * Shifts value left by slot % 10 * 3 + 1 bits, because % and * bind before + and the shift
     * binds last. Example: slot 12 gives 2 * 3 + 1 = 7, so 5 becomes 640. Non-negative slots give
     * distances from 1 to 28. A negative slot gives a negative distance, which Java reduces to its
     * low five bits: slot -1 gives -2, a shift of 30.
     */
    public static final int scaleShift(int value, int slot) {
        return value << slot % 10 * 3 + 1;
    }

    /**
     * Copies each (String key, value) pair into a Bundle sized for the pair count, choosing the
     * put method by the value's runtime type. Branch order matters: a Bundle goes to putBundle
     * before the Parcelable test, a String goes to putCharSequence before the Serializable test,
     * and null is stored with putString. A later pair with the same key replaces an earlier one.
     * Unsupported types are reported through FailureHandler.reject.
     */
    public static final Bundle toBundle(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            }
            else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
            else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            }
            else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            }
            else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            }
            else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            }
            else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            }
            else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            }
            else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            }
            else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            }
            else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            }
            else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            }
            else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            }
            else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            }
            else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            }
            else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            }
            else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            }
            else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            }
            else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            }
            else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            }
            else if (value instanceof Object[]) {
                // Object arrays are dispatched by declared component type, not by their contents.
                // A String[] uses putStringArray because the String test comes before
                // CharSequence, and an Integer[] falls through to putSerializable. An Object[]
                // holding only strings reaches the reject, since Object is not Serializable.
                Class componentType = value.getClass().getComponentType();
                componentType.getClass();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                }
                else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                }
                else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                }
                else {
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        FailureHandler.reject(StringConcat.join("Illegal value array type ", componentType.getCanonicalName(), " for key \"", key, "\""));
                        return null;
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }
            }
            else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
            else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            }
            else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            }
            else {
                if (!(value instanceof SizeF)) {
                    FailureHandler.reject(StringConcat.join("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key, "\""));
                    return null;
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }

        return bundle;
    }

    /**
     * Cancels the job found under GameStoreCatalog.jobKey with the given cause; a scope built on
     * createScope always has one. Without a job, the scope and message go to
     * FailureHandler.failWithValue.
     */
    public static final void cancelScope(ScopeHolder scope, CancelCause cause) {
        Job job = (Job) scope.context().get(GameStoreCatalog.jobKey);
        if (job != null) {
            job.cancel(cause);
            return;
        }

        FailureHandler.failWithValue(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    /**
     * Closes a possibly null resource after a block, where cause is the block's exception or null.
     * With no cause, a close failure propagates. With a cause, the close failure is attached to it
     * as suppressed and swallowed, so the original stays primary. The outer catch rethrows through
     * rethrowUnchecked, which lets checked exceptions such as IOException escape although none is
     * declared.
     */
    public static final void closeSafely(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeError) {
                    CollectionUtils.addSuppressed(cause, closeError);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Behaves exactly as closeSafely under another name.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) { closeSafely(closeable, cause); }

    /**
     * Looks up key with OrderingUtils.binarySearch over the first size entries of keys, where a
     * non-negative index is a hit. Returns null for a missing key, for a slot holding the lock
     * marker and for a stored null alike, so a caller cannot tell these apart.
     */
    public static final Object getValueOrNull(SparseMap map, int key) {
        map.getClass();
        int index = OrderingUtils.binarySearch(map.keys, map.size, key);
        if (index >= 0) {
            Object value = map.values[index];
            if (value != ComposeUtilsKt.lock) {
                return value;
            }
        }
        return null;
    }

    /**
     * Deflates input at zlib level 1, the fastest level, in the zlib-wrapped format that the
     * default Inflater in readCompressed expects. Closing the stream writes the end of the data
     * into baos before toByteArray runs. That close does not end a Deflater supplied by the
     * caller, so the finally block ends it to free native memory. Empty input still gives a short,
     * valid stream.
     */
    public static byte[] compress(byte[] input) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(baos, deflater)) {
            deflaterStream.write(input);
        } finally {
            deflater.end();
        }
        return baos.toByteArray();
    }

    /**
     * Unpacks two sizes laid out like packPoint (first dimension high, second low) and returns the
     * smaller destination-to-source ratio. Example: source 200 x 100 and destination 100 x 100
     * give min(0.5, 1.0) = 0.5. A zero source dimension gives Infinity, or NaN when the
     * destination's is also zero, and Math.min returns NaN if either side is NaN.
     */
    public static final float minScaleFactor(long srcSize, long dstSize) {
        return Math.min(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
    }

    /**
     * Wraps the caller's continuation in a ScopedCoroutine that shares its context, then starts
     * action_ on it through CoroutineStarts.startUndispatched and returns whatever that call
     * returns.
     */
    public static final Object runBlockingWith(Function2 action_, ContinuationRef coroutine) {
        ScopedCoroutine stateFlowSlotAllocation = new ScopedCoroutine(coroutine, coroutine.context());
        return CoroutineStarts.startUndispatched(stateFlowSlotAllocation, true, stateFlowSlotAllocation, action_);
    }

    /**
     * Returns StateCallback and DistinctCallback instances unchanged and wraps anything else in a
     * new DistinctCallback, so applying it again never nests wrappers.
     */
    public static final Function1 wrapIfNeeded(Function1 onSuccess) {
        if (onSuccess instanceof StateCallback) {
            return onSuccess;
        }

        if (onSuccess instanceof DistinctCallback) {
            return onSuccess;
        }

        return new DistinctCallback(onSuccess);
    }

    /**
     * Lists one directory as FileRecords without recursing. Names starting with "." are dropped.
     * Each child records whether it is a directory, its RomDetector result (only for supported
     * files, otherwise null) and its length (0 for directories). Directories named "Android" are
     * then dropped and the rest sorted by the two SortKey selectors. Returns null when listFiles
     * does, e.g. for a path that is not a directory. Unsupported files stay in the list.
     */
    public static List listDirectory(File directory) {
        directory.getClass();
        File[] files = directory.listFiles();
        if (files == null) {
            return null;
        }

        ArrayList visible = new ArrayList<>();
        for (File child : files) {
            String name = child.getName();
            name.getClass();
            if (!StringUtils.startsWith(name, ".", false)) {
                visible.add(child);
            }
        }

        ArrayList records = new ArrayList<>(CollectionSizeUtils.sizeOrDefault(visible, 10));
        int size = visible.size();
        int index = 0;
        while (index < size) {
            File child = (File) visible.get(index);
            index++;
            boolean isDirectory = child.isDirectory();
            records.add(new FileRecord(child, isDirectory, !isDirectory && RomDetector.isSupported(child) ? RomDetector.detect(child) : null,
                    isDirectory ? 0L : child.length()));
        }

        ArrayList kept = new ArrayList<>();
        int recordCount = records.size();
        int recordIndex = 0;
        while (recordIndex < recordCount) {
            Object entry = records.get(recordIndex);
            recordIndex++;
            FileRecord record = (FileRecord) entry;
            if (record.isDirectory && ObjectUtils.areEqual(record.file.getName(), "Android")) {
                continue;
            }

            kept.add(entry);
        }

        return ListUtils.sortedWith(kept, OrderingUtils.compareByBoth(new SortKey((byte) 9), new SortKey((byte) 10)));
    }

    /**
     * Example: keys [1, 2, 3] with values [a, lock, c] and size 3 end as keys [1, 3, 3], values
     * [a, c, null] and size 2. Relative order is kept, so the keys stay in the order the search in
     * getValueOrNull relies on. Key slots past size keep stale numbers, but those are never
     * searched.
     */
    public static final void compactMap(SparseMap map) {
        int size = map.size;
        int[] keys = map.keys;
        Object[] values = map.values;
        int next = 0;
        // Drops entries marked as deleted and shifts the rest down.
        for (int index = 0; index < size; index++) {
            Object value = values[index];
            if (value != ComposeUtilsKt.lock) {
                if (index != next) {
                    keys[next] = keys[index];
                    values[next] = value;
                    values[index] = null;
                }

                next++;
            }
        }

        map.hasGarbage = false;
        map.size = next;
    }

    /**
     * Hit-tests a packed position (x high, y low). It picks the line for y, then returns -1 when y
     * lies outside that line's top and bottom widened by the touch slop, or x lies outside 0 to
     * width widened the same way. Without a ViewConfigInfo the slop is 0. Example: slop 8 with
     * line top 100 and bottom 140 accepts y from 92 to 148.
     */
    public static final int findLineAt(TextLines layoutResult, long position, ViewConfigInfo density) {
        float slop;
        if (density != null) {
            slop = density.touchSlop();
        } else {
            slop = 0f;
        }

        int yBits = (int) (position & 0xffffffffL);
        int line = layoutResult.lineForY(Float.intBitsToFloat(yBits));
        if (Float.intBitsToFloat(yBits) < layoutResult.lineTop(line) - slop || Float.intBitsToFloat(yBits) > layoutResult.lineBottom(line) + slop) {
            return -1;
        }

        int xBits = (int) (position >> 32);
        if (Float.intBitsToFloat(xBits) < -slop || Float.intBitsToFloat(xBits) > layoutResult.width + slop) {
            return -1;
        }

        return line;
    }

    /**
     * Returns the object held in the wrapper's nativePaint field, cast to an android Paint.
     */
    public static final Paint getNativePaint(PaintWrapper paint) {
        if (paint == null) {
            ErrorHelper.unsupported("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + ClassRefs.of(paint.getClass()).getQualifiedName());
        }

        return (Paint) paint.nativePaint;
    }

    /**
     * Maps a global position to a character offset, or returns -1 when the layout or coordinates
     * are missing or findLineAt reports a miss. Before offsetForPosition, the local point's y is
     * moved to the middle of the hit line, so a touch within the slop above or below still
     * resolves to that line; e.g. top 100 and bottom 140 use y 120.
     */
    public static final int getOffsetForPosition(TextLayoutHolder holder, long globalPosition, ViewConfigInfo density) {
        LayoutResultInfo textLayout = holder.layoutResult();
        if (textLayout != null) {
            TextLines layoutResult = textLayout.value.lines;
            LayoutCoords layoutCoordinates = holder.coordinates();
            if (layoutCoordinates != null) {
                long localPosition = layoutCoordinates.toLocal(globalPosition);
                int line = ComposeUtilsKt.findLineAt(layoutResult, localPosition, density);
                if (line != -1) {
                    float top = layoutResult.lineTop(line);
                    return layoutResult.offsetForPosition(OffsetMath.withY(localPosition, (layoutResult.lineBottom(line) + top) / 2f, 1));
                }
            }
        }

        return -1;
    }

    /**
     * Returns the text range a rectangle covers on the given line, or TextRanges.zero when no
     * layout or coordinates are available. toLocal(0L) is where the global origin lands in local
     * space, so offsetting the rectangle by it shifts global coordinates into local ones before
     * rangeForRect runs, with RomFileUtils.fifteenthMarker as the strategy.
     */
    public static final long getRangeOfLine(TextLayoutHolder holder, BoundsRect offsetMapping, int line) {
        InclusionStrategy strategy = RomFileUtils.fifteenthMarker;
        LayoutResultInfo textLayoutResult1 = holder.layoutResult();
        TextLines layout;
        if (textLayoutResult1 != null) {
            layout = textLayoutResult1.value.lines;
        } else {
            layout = null;
        }

        LayoutCoords textLayoutCoordinates = holder.coordinates();
        if (layout != null && textLayoutCoordinates != null) {
            return layout.rangeForRect(offsetMapping.offsetBy(textLayoutCoordinates.toLocal(0L)), line, strategy);
        }

        return TextRanges.zero;
    }

    public static final long getLineRange(TextLayoutHolder holder, BoundsRect offsetMapping, BoundsRect inversionState, int scope) {
        long startRange = ComposeUtilsKt.getRangeOfLine(holder, offsetMapping, scope);
        // If either edge range is collapsed, the result is TextRanges.zero. Otherwise it spans
        // both ranges: the lesser start (high bits) and the greater end (low bits).
        if (TextRanges.isCollapsed(startRange)) {
            return TextRanges.zero;
        }

        // The second lookup runs only when the first is not collapsed. Example: startRange (3, 8)
        // and endRange (10, 15) give pack(min(3, 10), max(8, 15)) = (3, 15).
        long endRange = ComposeUtilsKt.getRangeOfLine(holder, inversionState, scope);
        if (TextRanges.isCollapsed(endRange)) {
            return TextRanges.zero;
        }

        int start = (int) (startRange >> 32);
        int min = Math.min(start, (int) (endRange >> 32));
        int end = (int) (endRange & 0xffffffffL);
        return RangePacker.pack(min, Math.max((int) (startRange & 0xffffffffL), end));
    }

    /**
     * Returns the job's isActive value; a context with no job under GameStoreCatalog.jobKey counts
     * as active.
     */
    public static final boolean isScopeActive(ScopeHolder coroutineScope) {
        Job job = (Job) coroutineScope.context().get(GameStoreCatalog.jobKey);
        if (job != null) {
            return job.isActive();
        }

        return true;
    }

    /**
     * Returns true where the resolved direction at index differs from its reference. Example: a
     * right-to-left character that starts a line in a left-to-right paragraph gives true. index -
     * 1 is read only when index is not at a line start, so an offset at a line start never looks
     * at the character before it.
     */
    public static final boolean isWordBoundary(ParagraphLayout layout, int index) {
        TextLines lines = layout.lines;
        int line = lines.lineForOffset(index);
        // Inside a line compare with the previous character; at line edges compare with the paragraph direction.
        if (index != layout.lineStart(line) && index != lines.lineEnd(line, false)
                ? layout.directionAt(index) != layout.directionAt(index - 1)
                : layout.paragraphDirectionAt(index) != layout.directionAt(index)) {
            return true;
        }

        return false;
    }

    /**
     * Throws th unchanged. The cast to the type parameter is erased at run time, so no check
     * happens, and the compiler lets a checked throwable leave without a throws clause. It never
     * returns normally; the RuntimeException return type lets callers write throw
     * rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /** updateThreadContext and restoreThreadContext under the item page's letters. */
    public static final Object Q(CoroutineContext context, Object countOrElement) {
        return beginTracedSection(context, countOrElement);
    }

    /**
     * Must be given the object that Q returned for the same context, since endTracedSection
     * decides what to end from that object's identity and type.
     */
    public static final void J(CoroutineContext context, Object oldState) {
        endTracedSection(context, oldState);
    }

    /** The composable lambda of a body (Composables.lambda) under the item page's letter. */
    public static final ComposableLambda I(int key, Object content, HubComposer composer) {
        return Composables.lambda(key, content, composer);
    }
}
