/*
 * Works out which emulated platform a file belongs to and returns an ApkSpec, or null when none
 * fits. detectPlatform first filters on the lowercased extension, then looks for a platform alias
 * among up to three parent folder names. After that it branches on the extension: header probes
 * for pbp and iso, sibling checks for bin, a text sniff for md, folder gating for chd and zip, and
 * an extension table for the rest. The three lookup tables are built once in the static
 * initializer. Read errors are caught as Result.Failure values, and each branch maps them to a
 * fallback instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class RomDetector {
    /**
     * Maps a file extension to its platform. The default branch consults it, and its keys also
     * seed romExtensions.
     */
    public static final Map<String, ApkSpec> primaryAliases;
    /**
     * Maps a lowercased folder name to a platform. Only the folder walk in detectPlatform reads
     * it.
     */
    public static final Map<String, ApkSpec> allAliases;
    /**
     * Insertion order is kept: the 24 primaryAliases keys come first, followed by iso, pbp, chd,
     * zip and bin.
     */
    public static final LinkedHashSet<String> romExtensions;

    public static ApkSpec detectPlatform(File file) {
        String extension = c50.g0(file).toLowerCase(Locale.ROOT);
        // Unknown extensions are rejected before any disk access.
        if (!romExtensions.contains(extension)) return null;

        // Up to three parent folders are checked for a platform name
        ApkSpec fromFolder = null;
        File parent = file.getParentFile();
        int depth = 0;
        // The nearest matching folder wins. For /roms/psx/games/x.bin, "games" matches nothing and
        // "psx" gives PS1, so "roms" is never checked.
        while (depth < 3 && parent != null) {
            String name = parent.getName();
            if (name == null) break;
            String lower = name.toLowerCase(Locale.ROOT);
            String s = ou1.r0(lower).toString();
            if (s == null) break;
            ApkSpec platform = allAliases.get(s);
            if (platform != null) {
                fromFolder = platform;
                break;
            }
            parent = parent.getParentFile();
            depth++;
        }

        switch (extension) {
            case "pbp": {
                Object result = null;
                try {
                    RandomAccessFile raf = new RandomAccessFile(file, "r");
                    try {
                        // readFully throws on files shorter than 40 bytes, and that failure ends
                        // as a null return.
                        byte[] header = new byte[40];
                        raf.readFully(header);
                        // If bytes 1 to 3 are not "PBP", result stays null and the method returns
                        // null.
                        if (new String(header, 1, 3, tk.b).equals("PBP")) {
                            // The offset is a little-endian 32-bit value taken from bytes 36 to
                            // 39. For example, bytes 0x10, 0x27, 0, 0 give 10000. Building it in a
                            // long keeps it unsigned.
                            long offset = ((long) (header[36] & 0xFF)) | ((long) (header[37] & 0xFF) << 8) | ((long) (header[38] & 0xFF) << 16) | ((long) (header[39] & 0xFF) << 24);
                            // An offset of zero, or one that leaves no room for the 8-byte magic
                            // before the end of the file, falls back to PSP.
                            if (offset > 0 && offset + 8 <= raf.length()) {
                                byte[] magic = new byte[8];
                                raf.seek(offset);
                                raf.readFully(magic);
                                String magicStr = new String(magic, tk.b);
                                result = magicStr.equals("PSISOIMG") || magicStr.equals("PSTITLEI")
                                        ? ApkSpec.PS1
                                        : ApkSpec.PSP;
                            } else {
                                result = ApkSpec.PSP;
                            }
                        }
                    } catch (Throwable it) {
                        // On a read error, the file handle and throwable go to n92.l before the
                        // rethrow, and the outer catch then records the failure.
                        n92.l(raf, it);
                        throw it;
                    }
                    raf.close();
                } catch (Throwable it) {
                    result = new Result.Failure(it);
                }
                return (ApkSpec) (result instanceof Result.Failure ? null : result);
            }

            case "iso": {
                // Images carrying either magic word at offset 24 or 28 are rejected
                Object hasDiscMagic;
                try {
                    RandomAccessFile raf = new RandomAccessFile(file, "r");
                    boolean matched;
                    try {
                        // Reading at offset 24 needs at least 32 bytes. The second readInt runs
                        // only when the first does not match, and it reads the big-endian int at
                        // offset 28.
                        if (raf.length() >= 32L) {
                            raf.seek(24L);
                            matched = raf.readInt() == 1562156707 || raf.readInt() == -1036804291;
                        } else {
                            matched = false;
                        }
                    } catch (Throwable it) {
                        n92.l(raf, it);
                        throw it;
                    }
                    raf.close();
                    hasDiscMagic = matched;
                } catch (Throwable it) {
                    hasDiscMagic = new Result.Failure(it);
                }
                // An unreadable file counts as having no magic, so detection moves on to the
                // volume check.
                if (hasDiscMagic instanceof Result.Failure) {
                    hasDiscMagic = false;
                }
                if ((Boolean) hasDiscMagic) return null;

                // ISO 9660 primary volume descriptor at sector 16
                Object volumePlatform = null;
                try {
                    RandomAccessFile raf = new RandomAccessFile(file, "r");
                    try {
                        // The length check covers sector 16 at 16 × 2048 = 32768 bytes, plus the
                        // 40 header bytes read there, which gives 32808.
                        if (raf.length() >= 32808L) {
                            byte[] header = new byte[40];
                            raf.seek(32768L);
                            raf.readFully(header);
                            // In an ISO 9660 volume descriptor, bytes 1 to 5 hold "CD001" and
                            // bytes 8 to 39 hold the 32-byte system identifier that is tested
                            // next.
                            if (new String(header, 1, 5, tk.b).equals("CD001")) {
                                String trimmed = ou1.r0(new String(header, 8, 32, tk.b)).toString();
                                if (vu1.P(trimmed, "PSP GAME", false)) {
                                    volumePlatform = ApkSpec.PSP;
                                } else if (vu1.P(trimmed, "PLAYSTATION", false)) {
                                    // 943718400 is 900 × 1024 × 1024 bytes. A PLAYSTATION image
                                    // larger than 900 MiB is taken as PS2, and a smaller one as
                                    // PS1.
                                    volumePlatform = raf.length() > 943718400L ? ApkSpec.PS2 : ApkSpec.PS1;
                                }
                            }
                        }
                    } catch (Throwable it) {
                        n92.l(raf, it);
                        throw it;
                    }
                    raf.close();
                } catch (Throwable it) {
                    volumePlatform = new Result.Failure(it);
                }
                if (volumePlatform instanceof Result.Failure) {
                    volumePlatform = null;
                }
                ApkSpec result = (ApkSpec) volumePlatform;
                // A platform found in the volume descriptor overrides the folder. Without one, the
                // folder platform, which may be null, is returned.
                if (result != null) return result;
                return fromFolder;
            }

            case "bin": {
                // A bin is accepted only under a PS1, PSP or PS2 folder. PS1 bins must also exceed
                // 2097152 bytes (2 MiB).
                if (fromFolder == ApkSpec.PS1) {
                    if (file.length() > 2097152L) {
                        File parentDir = file.getParentFile();
                        if (parentDir != null) {
                            // Siblings come from RomFileFilter mode 0. If the directory cannot be
                            // listed, the loop is skipped and the result is PS1.
                            File[] files = parentDir.listFiles(new RomFileFilter((byte) 0));
                            if (files != null) {
                                for (File cue : files) {
                                    // A sibling whose c50.h0 value equals this file's value,
                                    // ignoring case, makes the method return null at once.
                                    if (c50.h0(cue).equalsIgnoreCase(c50.h0(file))) return null;
                                    // Only siblings under 65536 bytes are read as text. A read
                                    // error becomes an empty string, which cannot match the file
                                    // name.
                                    if (cue.length() < 65536L) {
                                        Object text;
                                        try {
                                            text = c50.k0(cue, tk.a);
                                        } catch (Throwable it) {
                                            text = new Result.Failure(it);
                                        }
                                        if (text instanceof Result.Failure) {
                                            text = "";
                                        }
                                        CharSequence cueContent = (CharSequence) text;
                                        String binName = file.getName();
                                        // If ou1.R, called with true, matches this bin's file name
                                        // in a sibling's text, the bin is not reported.
                                        if (ou1.R(cueContent, binName, true)) return null;
                                    }
                                }
                            }
                        }
                        return ApkSpec.PS1;
                    }
                    return null;
                }
                // Folders for other platforms, or no folder at all, give null.
                return (fromFolder == ApkSpec.PSP || fromFolder == ApkSpec.PS2) ? fromFolder : (ApkSpec) null;
            }

            case "md": {
                // A readable text file with this extension is not a ROM
                Object looksLikeText;
                try {
                    byte[] buf = new byte[512];
                    FileInputStream fis = new FileInputStream(file);
                    int read;
                    try {
                        // A single read takes at most the first 512 bytes. An empty file returns
                        // -1, skips the scan, and so counts as text.
                        read = fis.read(buf);
                    } catch (Throwable it) {
                        n92.l(fis, it);
                        throw it;
                    }
                    fis.close();
                    boolean is = true;
                    if (read > 0) {
                        int controlChars = 0;
                        boolean hasZero = false;
                        int i = 0;
                        while (true) {
                            if (i >= read) break;
                            int b = buf[i] & 0xFF;
                            if (b == 0) {
                                hasZero = true;
                                break;
                            }
                            // Tab, line feed and carriage return are allowed, and every other byte
                            // below 32 counts as a control character.
                            if (b < 32 && b != 9 && b != 10 && b != 13) controlChars++;
                            i++;
                        }
                        // The sample is binary if it holds any zero byte or if control characters
                        // make up at least 5%. With 512 bytes read, 26 control characters give 520
                        // ≥ 512, which is binary, while 25 give 500, which stays text.
                        if (hasZero || controlChars * 20 >= read) is = false;
                    }
                    looksLikeText = is;
                } catch (Throwable it) {
                    looksLikeText = new Result.Failure(it);
                }
                // A file that cannot be read is treated as not text, so it is still reported as
                // MD.
                if (looksLikeText instanceof Result.Failure) looksLikeText = false;
                if ((Boolean) looksLikeText) return null;
                return ApkSpec.MD;
            }

            case "chd":
            case "zip": {
                // Without a platform from the folder walk, chd and zip files are never identified.
                if (fromFolder == null) return null;
                // Archives are only accepted for folder platforms run by RetroArch
                if (!extension.equals("zip") || fromFolder.backend == EmulatorBackend.RETROARCH) return fromFolder;
                return null;
            }

            default: {
                ApkSpec primary = primaryAliases.get(extension);
                if (primary == null) return null;
                // The folder platform replaces the extension's platform only when tm0.h holds for
                // their two family values.
                if (fromFolder != null && tm0.h(fromFolder.family, primary.family)) {
                    return fromFolder;
                }
                return primary;
            }
        }
    }

    public static boolean hasRomExtension(File file) {
        // Only the extension is checked, and the file is never opened.
        String extension = c50.g0(file).toLowerCase(Locale.ROOT);
        return romExtensions.contains(extension);
    }

    /** hasRomExtension under the name ComposeUtilsKt calls it by. */
    public static boolean isSupported(File file) {
        return hasRomExtension(file);
    }

    /** detectPlatform under the name ComposeUtilsKt calls it by. */
    public static ApkSpec detect(File file) {
        return detectPlatform(file);
    }

    static {
        Pair[] pairs = {
                new Pair("nes", ApkSpec.NES),
                new Pair("fds", ApkSpec.NES),
                new Pair("sfc", ApkSpec.SNES),
                new Pair("smc", ApkSpec.SNES),
                new Pair("gb", ApkSpec.GB),
                new Pair("gbc", ApkSpec.GBC),
                new Pair("gba", ApkSpec.GBA),
                new Pair("md", ApkSpec.MD),
                new Pair("gen", ApkSpec.MD),
                new Pair("smd", ApkSpec.MD),
                new Pair("32x", ApkSpec.X32),
                new Pair("n64", ApkSpec.N64),
                new Pair("z64", ApkSpec.N64),
                new Pair("v64", ApkSpec.N64),
                new Pair("pce", ApkSpec.PCE),
                new Pair("ngp", ApkSpec.NGP),
                new Pair("ws", ApkSpec.WS),
                new Pair("wsc", ApkSpec.WS),
                new Pair("a26", ApkSpec.A2600),
                new Pair("a52", ApkSpec.A5200),
                new Pair("a78", ApkSpec.A7800),
                new Pair("lnx", ApkSpec.LYNX),
                new Pair("cso", ApkSpec.PSP),
                new Pair("cue", ApkSpec.PS1)
        };
        // mapOf builds the map from the pairs in order. These extension keys are all distinct, so
        // none overwrites another.
        primaryAliases = MapsKt.mapOf(pairs);
        Pair[] pairs2 = {
                new Pair("psp", ApkSpec.PSP),
                new Pair("ps1", ApkSpec.PS1),
                new Pair("psx", ApkSpec.PS1),
                new Pair("playstation", ApkSpec.PS1),
                new Pair("ps2", ApkSpec.PS2),
                new Pair("nes", ApkSpec.NES),
                new Pair("famicom", ApkSpec.NES),
                new Pair("dendy", ApkSpec.NES),
                new Pair("\u0434\u0435\u043d\u0434\u0438", ApkSpec.NES),
                new Pair("snes", ApkSpec.SNES),
                new Pair("sfc", ApkSpec.SNES),
                new Pair("super nintendo", ApkSpec.SNES),
                new Pair("gb", ApkSpec.GB),
                new Pair("gameboy", ApkSpec.GB),
                new Pair("game boy", ApkSpec.GB),
                new Pair("gbc", ApkSpec.GBC),
                new Pair("gba", ApkSpec.GBA),
                new Pair("gameboy advance", ApkSpec.GBA),
                new Pair("md", ApkSpec.MD),
                new Pair("megadrive", ApkSpec.MD),
                new Pair("mega drive", ApkSpec.MD),
                new Pair("genesis", ApkSpec.MD),
                new Pair("sega", ApkSpec.MD),
                new Pair("32x", ApkSpec.X32),
                new Pair("n64", ApkSpec.N64),
                new Pair("nintendo 64", ApkSpec.N64),
                new Pair("pce", ApkSpec.PCE),
                new Pair("pc engine", ApkSpec.PCE),
                new Pair("pc-engine", ApkSpec.PCE),
                new Pair("turbografx", ApkSpec.PCE),
                new Pair("ngp", ApkSpec.NGP),
                new Pair("neogeo pocket", ApkSpec.NGP),
                new Pair("ws", ApkSpec.WS),
                new Pair("wonderswan", ApkSpec.WS),
                new Pair("atari", ApkSpec.A2600),
                new Pair("atari2600", ApkSpec.A2600),
                new Pair("atari 2600", ApkSpec.A2600),
                new Pair("lynx", ApkSpec.LYNX)
        };
        allAliases = MapsKt.mapOf(pairs2);
        Set<String> keys = primaryAliases.keySet();
        Iterable extra = ArraysKt.asList(new String[]{"iso", "pbp", "chd", "zip", "bin"});
        // extra is a five-element list, so capacity is 24 + 5 = 29, and mapCapacity sizes the set
        // to hold that many without rehashing.
        Integer extraSize = extra instanceof Collection ? ((Collection) extra).size() : null;
        int capacity = extraSize != null ? keys.size() + extraSize : keys.size() * 2;
        LinkedHashSet<String> extensions = new LinkedHashSet<>(MapsKt.mapCapacity(capacity));
        extensions.addAll(keys);
        // Adding the container extensions after the table keys keeps them at the end of the
        // iteration order.
        CollectionsKt.toCollection(extra, extensions);
        romExtensions = extensions;
    }

}
