/*
 * Repairs RetroArch playlist files whose core paths point outside this app's cores directory or at
 * a core file that is not installed, redirecting each to an installed core there. fixPlaylists
 * checks storage access, gathers playlist files under the RetroArch folder of external storage,
 * and hands each to fixCorePaths. fixCorePaths reads the text, asks rewritePlaylist for new text
 * and swaps it in through a synced temporary file. rewritePlaylist edits the JSON as raw text with
 * regular expressions, so text it does not match keeps its exact form; it gathers edit ranges
 * first and applies them together at the end. The three maps pick the substitute core and the
 * display name written beside it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.io.CloseableKt;

public final class RetroArchPlaylistFixer {
    /**
     * Shared instance; fixPlaylists is synchronized on it, so runs through INSTANCE never overlap.
     */
    public static final RetroArchPlaylistFixer INSTANCE = new RetroArchPlaylistFixer();

    /**
     * Matches a "core_path" or "default_core_path" key with its string value: group 1 is the key
     * through the opening quote, group 2 the still-escaped value, group 3 the closing quote. Any
     * escaped character is accepted in the value, so an escaped quote does not end it.
     */
    public static final RegexPattern CORE_PATH_PATTERN =
            new RegexPattern("(\"(?:default_)?core_path\"\\s*:\\s*\")((?:[^\"\\\\]|\\\\.)*)(\")");
    /**
     * Group 1 is the file name of a library in the lib folder of an installed com.welrobex.cores app:
     * /data/app/com.welrobex.cores-y/lib/arm64/libfoo.so gives libfoo.so.
     */
    public static final RegexPattern APP_LIB_PATH_PATTERN =
            new RegexPattern("^/data/app/(?:[^/]+/)?" + Pattern.quote("com.welrobex.cores") + "-[^/]+/lib/[^/]+/([^/]+\\.so)$");
    /**
     * Same three-group shape for the per-entry "core_name" key; because the key must start right
     * after a quote, it never matches inside "default_core_name".
     */
    public static final RegexPattern CORE_NAME_PATTERN =
            new RegexPattern("(\"core_name\"\\s*:\\s*\")((?:[^\"\\\\]|\\\\.)*)(\")");
    /**
     * Used instead of CORE_NAME_PATTERN when the path being fixed is the default one, and searched
     * across the whole text.
     */
    public static final RegexPattern DEFAULT_CORE_NAME_PATTERN =
            new RegexPattern("(\"default_core_name\"\\s*:\\s*\")((?:[^\"\\\\]|\\\\.)*)(\")");
    /**
     * Captures only the escaped db_name value in group 1; that name without ".lpl" is looked up in
     * CORE_BY_SYSTEM.
     */
    public static final RegexPattern DB_NAME_PATTERN =
            new RegexPattern("\"db_name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /**
     * Maps a core base name, as derived from a library file name, to the substitute tried when the
     * original is not installed; for example snes9x2010 falls back to snes9x.
     */
    public static final Map CORE_BY_EMULATOR = Maps.mapOf(new Pair[]{
            new Pair("swanstation", "pcsx_rearmed"),
            new Pair("duckstation", "pcsx_rearmed"),
            new Pair("mednafen_psx", "pcsx_rearmed"),
            new Pair("mednafen_psx_hw", "pcsx_rearmed"),
            new Pair("pcsx1", "pcsx_rearmed"),
            new Pair("genesis_plus_gx_wide", "genesis_plus_gx"),
            new Pair("blastem", "genesis_plus_gx"),
            new Pair("clownmdemu", "genesis_plus_gx"),
            new Pair("fceumm", "nestopia"),
            new Pair("quicknes", "nestopia"),
            new Pair("mesen", "nestopia"),
            new Pair("bnes", "nestopia"),
            new Pair("snes9x2010", "snes9x"),
            new Pair("snes9x2005", "snes9x"),
            new Pair("snes9x2005_plus", "snes9x"),
            new Pair("snes9x2002", "snes9x"),
            new Pair("bsnes", "snes9x"),
            new Pair("bsnes_mercury_balanced", "snes9x"),
            new Pair("mesen-s", "snes9x"),
            new Pair("sameboy", "gambatte"),
            new Pair("gearboy", "gambatte"),
            new Pair("tgbdual", "gambatte"),
            new Pair("vba_next", "mgba"),
            new Pair("vbam", "mgba"),
            new Pair("gpsp", "mgba"),
            new Pair("mupen64plus_next", "mupen64plus_next_gles3"),
            new Pair("parallel_n64", "mupen64plus_next_gles3"),
            new Pair("mednafen_pce", "mednafen_pce_fast"),
            new Pair("mednafen_supergrafx", "mednafen_pce_fast"),
            new Pair("race", "mednafen_ngp")
    });

    /**
     * Maps a playlist's db_name, minus ".lpl", to the core tried last when neither the original
     * core nor its substitute is installed.
     */
    public static final Map CORE_BY_SYSTEM = Maps.mapOf(new Pair[]{
            new Pair("Sony - PlayStation", "pcsx_rearmed"),
            new Pair("Sega - Mega Drive - Genesis", "genesis_plus_gx"),
            new Pair("Sega - Master System - Mark III", "genesis_plus_gx"),
            new Pair("Sega - Game Gear", "genesis_plus_gx"),
            new Pair("Sega - 32X", "picodrive"),
            new Pair("Nintendo - Nintendo Entertainment System", "nestopia"),
            new Pair("Nintendo - Family Computer Disk System", "nestopia"),
            new Pair("Nintendo - Super Nintendo Entertainment System", "snes9x"),
            new Pair("Nintendo - Game Boy", "gambatte"),
            new Pair("Nintendo - Game Boy Color", "gambatte"),
            new Pair("Nintendo - Game Boy Advance", "mgba"),
            new Pair("Nintendo - Nintendo 64", "mupen64plus_next_gles3"),
            new Pair("NEC - PC Engine - TurboGrafx 16", "mednafen_pce_fast"),
            new Pair("SNK - Neo Geo Pocket", "mednafen_ngp"),
            new Pair("SNK - Neo Geo Pocket Color", "mednafen_ngp"),
            new Pair("Bandai - WonderSwan", "mednafen_wswan"),
            new Pair("Bandai - WonderSwan Color", "mednafen_wswan"),
            new Pair("Atari - 2600", "stella"),
            new Pair("Atari - 5200", "a5200"),
            new Pair("Atari - 7800", "prosystem"),
            new Pair("Atari - Lynx", "handy")
    });

    /**
     * Display names written when a path is redirected to one of these cores; a core missing here
     * leaves the name untouched.
     */
    public static final Map CORE_DISPLAY_NAMES = Maps.mapOf(new Pair[]{
            new Pair("pcsx_rearmed", "PCSX-ReARMed"),
            new Pair("genesis_plus_gx", "Genesis Plus GX"),
            new Pair("picodrive", "PicoDrive"),
            new Pair("nestopia", "Nestopia"),
            new Pair("snes9x", "Snes9x"),
            new Pair("gambatte", "Gambatte"),
            new Pair("mgba", "mGBA"),
            new Pair("mupen64plus_next_gles3", "Mupen64Plus-Next"),
            new Pair("mednafen_pce_fast", "Beetle PCE FAST"),
            new Pair("mednafen_ngp", "Beetle NeoPop"),
            new Pair("mednafen_wswan", "Beetle WonderSwan"),
            new Pair("stella", "Stella"),
            new Pair("a5200", "a5200"),
            new Pair("prosystem", "ProSystem"),
            new Pair("handy", "Handy")
    });

    /**
     * Backslashes are escaped before quotes so the backslashes added for quotes are not doubled
     * again: a"b\c becomes a\"b\\c. With escapeSlash each / also becomes \/.
     */
    public static String escapeJson(String value, boolean escapeSlash) {
        String escaped = StringPrefixUtil.replaceAllLiteral(StringPrefixUtil.replaceAllLiteral(value, "\\", "\\\\"), "\"", "\\\"");
        return escapeSlash ? StringPrefixUtil.replaceAllLiteral(escaped, "/", "\\/") : escaped;
    }

    /**
     * Returns true only when the playlist was rewritten and the new text took the original's
     * place; a missing file, no needed change or any Exception gives false. Throwables that are
     * not Exceptions remove the temporary file and propagate.
     */
    public static boolean fixCorePaths(File file, File coresRoot) {
        File tmpFile = null;
        try {
            try {
                if (!file.isFile()) {
                    return false;
                }
                // Reading and writing both use this charset, so text the rewrite leaves alone
                // round-trips unchanged.
                Charset charset = TextCharsets.UTF_8;
                String content = FileUtil.readText(file, charset);
                String coreDirPath = coresRoot.getPath();
                String updated = rewritePlaylist(content, coreDirPath, new NullableMapper((byte) 16));
                // Null means no path needed changing, so the file is left alone and no temporary
                // file is made.
                if (updated == null) {
                    return false;
                }

                // Write to a temporary file next to the playlist, then swap it in.
                tmpFile = new File(file.getParentFile(), "." + file.getName() + ".ghub-tmp");
                FileOutputStream out = new FileOutputStream(tmpFile);
                try {
                    byte[] bytes = updated.getBytes(charset);
                    out.write(bytes);
                    out.flush();
                    // Syncing pushes the bytes to the device before the rename makes the temporary
                    // file the playlist.
                    out.getFD().sync();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(out, e);
                    }
                }
                // Closed here on success; on a failed write closeFinally has already closed the
                // stream while the error propagates.
                out.close();
                // A plain rename is tried first; if it fails the original is deleted and the
                // rename retried, since File.renameTo may not replace an existing file.
                if (!tmpFile.renameTo(file) && (!file.delete() || !tmpFile.renameTo(file))) {
                    // With the original already deleted, the temp file holds the only copy of the
                    // playlist, so clearing tmpFile keeps the handlers below from deleting it.
                    if (!file.exists()) {
                        tmpFile = null;
                    }
                    throw new IllegalStateException("rename failed");
                }
                // Clearing tmpFile after a successful swap stops the cleanup below from deleting
                // what is now the playlist itself.
                tmpFile = null;
                Log.i("RetroArchPlaylists", "core paths fixed: " + file);
                return true;
            } catch (Exception e) {
                // Any Exception, including the rename failure thrown above, is logged and turned
                // into false; if a temporary file is still set, control falls through to its
                // deletion after the try.
                Log.d("RetroArchPlaylists", "skip " + file + ": " + e);
                if (tmpFile == null) {
                    return false;
                }
            }
        } catch (Throwable e) {
            // Other Throwables, such as Errors, delete the leftover temporary file before being
            // rethrown.
            if (tmpFile != null) {
                tmpFile.delete();
            }
            throw e;
        }
        // Reached only when an Exception hit after the temporary file was named; that file is
        // removed and the playlist reported as not fixed.
        tmpFile.delete();
        return false;
    }

    /**
     * Gathers playlist files from the RetroArch root, its playlists folder and one level of
     * entries inside playlists that pass FileFilterLambda type 1; nothing deeper is searched. The
     * list holds root files first, then the playlists folder, then the nested ones.
     */
    public static ArrayList collectPlaylists(File externalRoot) {
        File playlistsDir = new File(externalRoot, "playlists");
        ArrayList topLevel = CollectionUtil.plus(listPlaylistFiles(externalRoot), listPlaylistFiles(playlistsDir));
        // A missing or unreadable playlists folder gives null here, treated as having nothing
        // nested.
        File[] subDirs = playlistsDir.listFiles(new FileFilterLambda((byte) 1));
        int index = 0;
        if (subDirs == null) {
            subDirs = new File[0];
        }
        ArrayList nested = new ArrayList<>();
        int length = subDirs.length;
        for (; index < length; index++) {
            File subDir = subDirs[index];
            IterableUtil.addAllTo(listPlaylistFiles(subDir), nested);
        }
        return CollectionUtil.plus(topLevel, nested);
    }

    /**
     * File.listFiles returns null when the path is not a directory or cannot be read; that becomes
     * an empty list, so callers may pass folders that do not exist.
     */
    public static final List listPlaylistFiles(File file) {
        File[] files = file.listFiles(new FileFilterLambda((byte) 2));
        return ArrayUtil.asList(files == null ? new File[0] : files);
    }

    /**
     * Returns the text with core paths, and where known the display names, rewritten, or null when
     * nothing needs changing. All matching runs on the unmodified content and edits are applied
     * only at the end. isCoreInstalled is invoked with a full path and its result is used as a
     * yes/no test.
     */
    public static String rewritePlaylist(String content, String targetCoreDir, NullableMapper isCoreInstalled) {
        // Trailing slashes are trimmed so joining with "/" gives one separator: "/cores/" becomes
        // "/cores", giving paths like "/cores/libx.so".
        String coreDir = StringUtil.trimEnd(targetCoreDir, '/');
        ArrayList replacements = new ArrayList<>();
        MatchSequence matches = RegexPattern.allMatches(CORE_PATH_PATTERN, content);
        MatchIterator iterator = new MatchIterator(matches);
        while (iterator.hasNext()) {
            RegexMatch match = (RegexMatch) iterator.next();
            String raw = (String) ((MatchGroups) match.groups()).get(2);
            // A value with any other escape gives null, and that entry is skipped untouched.
            String oldPath = unescapeJson(raw);
            if (oldPath == null) {
                continue;
            }
            String entryText = match.matcher.group();
            // Default paths are told apart by the key's prefix; they use no db_name and their
            // display name is looked up across the whole text.
            boolean isDefault = StringPrefixUtil.startsWith(entryText, "\"default_", false);

            // Bounds of the playlist entry that contains this core path.
            int entryStart = StringUtil.lastIndexOf(content, '{', match.getRange().first, 4);
            // Without a '{' before the match the entry is taken to start at the beginning, and
            // without a '}' after it to run to the end.
            if (entryStart < 0) {
                entryStart = 0;
            }
            int entryEnd = StringUtil.indexOf(content, '}', match.getRange().last, 4);
            if (entryEnd < 0) {
                entryEnd = content.length();
            }

            String dbName;
            RegexMatch dbMatch;
            String rawDbName;
            // db_name is read only inside this entry's bounds and only for non-default paths; it
            // chooses the system fallback core.
            if (!isDefault && (dbMatch = RegexPattern.firstMatch(DB_NAME_PATTERN, content.substring(entryStart, entryEnd))) != null
                    && (rawDbName = (String) ((MatchGroups) dbMatch.groups()).get(1)) != null) {
                dbName = unescapeJson(rawDbName);
            } else {
                dbName = null;
            }

            RegexMatch appLibMatch = RegexPattern.firstMatch(APP_LIB_PATH_PATTERN, oldPath);
            Pair resolvedTargetPath;
            resolve: {
                // An app-library path is left alone while that file is still installed; otherwise
                // the same file name under coreDir is used if installed there, keeping the current
                // display name. If neither holds, the general rule below still applies.
                if (appLibMatch != null) {
                    String targetPath = coreDir + "/" + ((MatchGroups) appLibMatch.groups()).get(1);
                    if ((Boolean) isCoreInstalled.invoke(oldPath)) {
                        resolvedTargetPath = null;
                        break resolve;
                    }
                    if (!targetPath.equals(oldPath) && (Boolean) isCoreInstalled.invoke(targetPath)) {
                        resolvedTargetPath = new Pair(targetPath, null);
                        break resolve;
                    }
                }
                // Any other absolute .so path is redirected when it lies outside coreDir, or
                // inside it but is not installed; an installed path in coreDir stays as it is.
                if (StringPrefixUtil.startsWith(oldPath, "/", false) && StringPrefixUtil.endsWith(oldPath, ".so", false)
                        && (!StringPrefixUtil.startsWith(oldPath, coreDir + "/", false) || !(Boolean) isCoreInstalled.invoke(oldPath))) {
                    // The base is the file name stripped of "lib", then ".so", "_android" and
                    // "_libretro": /x/libsnes9x2010_libretro_android.so gives snes9x2010.
                    String coreBase = StringUtil.removeSuffix(
                            StringUtil.removeSuffix(
                                    StringUtil.removeSuffix(
                                            StringUtil.removePrefix(StringUtil.substringAfterLast(oldPath, '/', oldPath), "lib"),
                                            ".so"
                                    ), "_android"), "_libretro");
                    String systemCore;
                    if (dbName != null) {
                        // A db_name of "Nintendo - Game Boy.lpl" looks up "Nintendo - Game Boy"
                        // and gives gambatte.
                        String systemName = StringUtil.removeSuffix(dbName, ".lpl");
                        systemCore = (String) CORE_BY_SYSTEM.get(systemName);
                    } else {
                        systemCore = null;
                    }

                    // First installed core among the original, its known substitute and the system's default.
                    ArrayList candidateCores = ArrayUtil.toArrayList(new String[]{coreBase, (String) CORE_BY_EMULATOR.get(coreBase), systemCore});
                    int candidateCount = candidateCores.size();
                    int candidateIndex = 0;
                    Object candidate;
                    // Candidates are tried in order and the first whose
                    // lib<name>_libretro_android.so in coreDir passes the installed test wins; if
                    // none does, the entry is left unchanged. For snes9x2010 the order is
                    // snes9x2010, snes9x, then the system core.
                    do {
                        if (candidateIndex >= candidateCount) {
                            candidate = null;
                            break;
                        }
                        candidate = candidateCores.get(candidateIndex);
                        candidateIndex++;
                    } while (!(Boolean) isCoreInstalled.invoke(coreDir + "/lib" + (String) candidate + "_libretro_android.so"));
                    String coreName = (String) candidate;
                    if (coreName != null) {
                        String targetPath = coreDir + "/lib" + coreName + "_libretro_android.so";
                        // A core with no display name gives null here, so only the path is
                        // replaced.
                        Object resolvedCoreName = CORE_DISPLAY_NAMES.get(coreName);
                        resolvedTargetPath = new Pair(targetPath, resolvedCoreName);
                    } else {
                        resolvedTargetPath = null;
                    }
                } else {
                    resolvedTargetPath = null;
                }
            }
            if (resolvedTargetPath == null) {
                continue;
            }

            String newPath = (String) resolvedTargetPath.getFirst();
            String displayName = (String) resolvedTargetPath.getSecond();
            // Only group 2, the value between the quotes, is replaced, so the key and quotes stay
            // exactly as written.
            GroupRange pathGroup = match.groupRanges.get(2);
            TextRange pathRange = pathGroup.range;
            // Slashes in the new path are escaped only if the old raw value already used \/,
            // keeping the file's style.
            replacements.add(new Replacement(pathRange, escapeJson(newPath, StringUtil.containsText(raw, "\\/", false))));

            if (displayName != null) {
                // Default entries are matched in the whole file, others within their own entry.
                Pair nameLookup;
                if (isDefault) {
                    Integer base = 0;
                    RegexMatch found = RegexPattern.firstMatch(DEFAULT_CORE_NAME_PATTERN, content);
                    nameLookup = new Pair(base, found);
                } else {
                    Integer base = entryStart;
                    RegexMatch found = RegexPattern.firstMatch(CORE_NAME_PATTERN, content.substring(entryStart, entryEnd));
                    nameLookup = new Pair(base, found);
                }
                // The offset turns positions in the entry substring back into positions in
                // content: a name at 5..9 in an entry starting at 120 becomes 125..129.
                int offset = ((Number) nameLookup.getFirst()).intValue();
                RegexMatch nameMatch = (RegexMatch) nameLookup.getSecond();
                GroupRange nameGroup;
                if (nameMatch != null) {
                    nameGroup = nameMatch.groupRanges.get(2);
                } else {
                    nameGroup = null;
                }
                // The name is rewritten only when present and different once unescaped, so a
                // playlist already showing the right name gets no edit for it.
                if (nameGroup != null && !GroupUtil.equal(unescapeJson(nameGroup.value), displayName)) {
                    IndexRange displayRange = nameGroup.range;
                    // Range ends are inclusive, matching the last + 1 used when the edits are
                    // applied.
                    replacements.add(new Replacement(new TextRange(displayRange.first + offset, displayRange.last + offset, 1), escapeJson(displayName, false)));
                }
            }
        }

        int index = 0;
        // No edits means null, which tells fixCorePaths to leave the file alone.
        if (replacements.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder(content);
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        int size = replacements.size();
        while (index < size) {
            Object replacement = replacements.get(index);
            index++;
            // Only the first edit for each start position is kept; several default paths can each
            // yield an edit for the same default_core_name range, and a second one would overwrite
            // text already changed.
            if (seen.add(((Replacement) replacement).range.first)) {
                unique.add(replacement);
            }
        }
        // Each edit can change the text's length, so the sort order decides whether ranges not yet
        // applied still point at their original characters.
        for (Replacement replacement : (List<Replacement>) CollectionUtil.sortedWith(unique, new ComparatorLambda((byte) 13))) {
            IndexRange range = replacement.range;
            sb.replace(range.first, range.last + 1, replacement.text);
        }
        return sb.toString();
    }

    /**
     * Returns the input as is when it has no backslash; otherwise a backslash must be followed by
     * one of the accepted characters, or null is returned. For a\/b\\c the result is a/b\c.
     */
    public static String unescapeJson(String escaped) {
        if (!StringUtil.contains(escaped, '\\')) {
            return escaped;
        } else {
            StringBuilder sb = new StringBuilder(escaped.length());
            int i = 0;

            while (i < escaped.length()) {
                char ch = escaped.charAt(i);
                if (ch != '\\') {
                    sb.append(ch);
                    ++i;
                } else {
                    int nextIndex = i + 1;
                    Character nextChar;
                    if (nextIndex >= 0 && nextIndex < escaped.length()) {
                        nextChar = escaped.charAt(nextIndex);
                    } else {
                        nextChar = null;
                    }
                    // A backslash as the last character has nothing to escape, so the value is
                    // rejected.
                    if (nextChar == null) {
                        return null;
                    }

                    char next = nextChar;
                    // Only \/, \\ and \" are understood.
                    if (next != '/' && next != '\\' && next != '"') {
                        return null;
                    }

                    sb.append(next);
                    // Skips both the backslash and the character it escapes.
                    i += 2;
                }
            }

            return sb.toString();
        }
    }

    /**
     * Does nothing when storage access is missing or no cores directory is known. An Exception in
     * one playlist only makes that file report false; other failures stop the loop and are logged
     * and swallowed.
     */
    public final synchronized void fixPlaylists(Context appContext) {
        Object result;
        try {
            // From API 30 reading arbitrary files needs all-files access; earlier versions need
            // READ_EXTERNAL_STORAGE, where 0 means granted.
            if (Build.VERSION.SDK_INT >= 30 ? !Environment.isExternalStorageManager()
                    : PermissionUtil.checkSelfPermission(appContext, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                return;
            }

            File coresRoot = EmulatorLauncher.getCoresDirectory(appContext);
            if (coresRoot == null) {
                return;
            }

            // Playlists are looked for under the RetroArch folder at the root of external storage.
            ArrayList playlists = collectPlaylists(new File(Environment.getExternalStorageDirectory(), "RetroArch"));
            int count;
            if (playlists.isEmpty()) {
                count = 0;
            } else {
                int size = playlists.size();
                count = 0;
                int index = 0;
                while (index < size) {
                    Object playlist = playlists.get(index);
                    index++;
                    // Counts playlists actually rewritten; the check guards against the int
                    // wrapping past its maximum.
                    if (fixCorePaths((File) playlist, coresRoot) && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }

            result = count;
        } catch (Throwable e) {
            // Any Throwable is wrapped as a Result failure, then logged below with the count reset
            // to 0.
            result = new Failure(e);
        }

        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            Log.d("RetroArchPlaylists", "skip playlists: " + error);
            result = 0;
        }
        ((Number) result).intValue();
    }
}
