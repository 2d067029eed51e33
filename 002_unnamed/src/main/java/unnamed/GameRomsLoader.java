/*
 * Builds and caches the catalog of downloadable games and their system files, which arrives as
 * JSON. loadGameRoms chooses a catalog from the in-memory cache, the cache file game-roms-v2.json,
 * or a network fetch that may reuse a stored ETag. It writes successful downloads back to disk and
 * publishes the result in the volatile static cache. parseRomCatalog validates every entry, drops
 * bad or duplicate ones and attaches each platform's system files to its games.
 * findMissingSystemFiles reads that cache, loading it when empty, and reports which system files
 * of a platform are absent from RetroArch/system; coverUrlsByFileName builds a cover lookup from a
 * parsed game list.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class GameRomsLoader {

    /**
     * Last catalog published by loadGameRoms; it is read without locking and replaced as a whole,
     * and loadGameRoms prefers it over parsing the cache file again.
     */
    public static volatile RomCatalog cache;

    public static final GameRomsLoader INSTANCE = new GameRomsLoader();

    /**
     * Pattern a digest must match in readSha256.
     */
    public static final kh1 sha256Regex = new kh1("");

    /**
     * Pattern every name must match in isSafeFileName.
     */
    public static final kh1 fileNameRegex = new kh1("");

    /** Maps each lower-cased ROM file name to its game's cover URL; names shared by games with different covers are left out. */
    public static Map coverUrlsByFileName(List games) {
        LinkedHashMap<String, String> coverUrls = new LinkedHashMap<>();
        for (DownloadEntry game : (List<DownloadEntry>) games) {
            String coverUrl = game.coverUrl;
            ArrayList files = game.files;
            int size = files.size();
            int i = 0;
            while (i < size) {
                Object file = files.get(i);
                i++;
                String fileName = ((RomFile2) file).fileName.toLowerCase(Locale.ROOT);
                // A conflict sticks: once a name maps to null, any later cover differs from null
                // and keeps it there. Example: a.bin with cover u1 in one game and u2 in another
                // ends as null and is dropped below, while two games that both give u1 keep u1.
                coverUrls.put(fileName, coverUrls.containsKey(fileName) && !tm0.h(coverUrls.get(fileName), coverUrl) ? null : coverUrl);
            }
        }
        ArrayList pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) coverUrls.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Pair pair;
            if (value != null) {
                pair = new Pair(key, value);
            } else {
                pair = null;
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // Only names with one agreed, non-null cover reach the returned map.
        return MapsKt.toMap(pairs);
    }

    /**
     * Loads the game catalog from the cache file or the network.
     * A clear bit 2 in {@code flags} forces a full download without ETag, a clear bit 4 ignores the cache age.
     */
    public static List loadGameRoms(GameRomsLoader loader, Context context, int flags) {
        // Callers pass 6 for a normal load and 4 to force a download. With 4, bit 2 is clear, so
        // forceFullDownload is true, which also skips the freshness check and the ETag.
        boolean forceFullDownload = (flags & 2) == 0;
        boolean ignoreFreshTtl = (flags & 4) == 0;
        context.getClass();
        // The older game-roms.json is deleted on every call, leaving game-roms-v2.json as the only
        // cache file.
        new File(context.getCacheDir(), "game-roms.json").delete();
        File file = new File(context.getCacheDir(), "game-roms-v2.json");
        // debuggable builds also accept http:// URLs
        boolean insecureScheme = (context.getApplicationInfo().flags & 2) != 0;
        long now = System.currentTimeMillis();
        RomCatalog cached = cache;
        RomFetcher fetcher = new RomFetcher(context, (byte) 0);
        RomCatalog catalog;
        // The in-memory cache is used only while the file exists; otherwise the file is parsed,
        // and a parse failure leaves catalog null instead of throwing.
        if (file.exists()) {
            if (cached == null) {
                Object result;
                try {
                    result = parseRomCatalog(c50.k0(file, tk.a), insecureScheme);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                catalog = (RomCatalog) (result instanceof Failure ? null : result);
            } else {
                catalog = cached;
            }
        } else {
            catalog = null;
        }

        fetch: {
            if (!forceFullDownload && !ignoreFreshTtl && catalog != null) {
                // Age in milliseconds since the file was written or last confirmed; a negative
                // age, as after the clock moves back, counts as stale. Example: an empty catalog
                // 400000 ms old is past its 300000 ms limit and is refetched, while a non-empty
                // one stays fresh until 1800000 ms.
                long age = now - file.lastModified();
                int familyCount = catalog.games.size();
                // an empty catalog goes stale sooner
                if (age >= 0L && age < (familyCount == 0 ? 300000L : 1800000L)) {
                    break fetch;
                }
            }
            File etagFile = new File(file.getPath() + ".etag");
            String rawEtag;
            // An ETag is sent only when a catalog exists to fall back on, because a not-modified
            // reply brings no body. An unreadable or empty etag file means no ETag is sent.
            if (!forceFullDownload && catalog != null) {
                Object bytes;
                try {
                    bytes = ou1.r0(c50.k0(etagFile, tk.a)).toString();
                } catch (Throwable th2) {
                    bytes = new Failure(th2);
                }
                rawEtag = (String) (bytes instanceof Failure ? null : bytes);
                if (rawEtag == null || rawEtag.length() <= 0) {
                    rawEtag = null;
                }
            } else {
                rawEtag = null;
            }

            // NotModified, FetchedBody and null are handled. Any other type is reported, and the
            // method returns null without touching the cache.
            FetchResult fetched = (FetchResult) fetcher.j(rawEtag);
            if (fetched instanceof NotModified) {
                if (catalog != null) {
                    try {
                        // Touching the file restarts the freshness period. Without a catalog, a
                        // not-modified reply falls through to the fallback below.
                        file.setLastModified(now);
                    } catch (Throwable e) {
                    }
                    break fetch;
                }
            } else if (fetched instanceof FetchedBody) {
                Object parsedResult;
                try {
                    parsedResult = parseRomCatalog(((FetchedBody) fetched).body, insecureScheme);
                } catch (Throwable th3) {
                    parsedResult = new Failure(th3);
                }

                Throwable parseFailure = Result.exceptionOrNull(parsedResult);
                if (parseFailure != null) {
                    Log.w("GameRoms", "game-roms.json is not parseable", parseFailure);
                }

                RomCatalog token = (RomCatalog) (!(parsedResult instanceof Failure) ? parsedResult : null);

                // Body and ETag are written only after the body parses, so a bad download never
                // replaces a good file. Write errors are swallowed and the parsed catalog is still
                // used. A blank or missing ETag deletes the old etag file so it is not sent again.
                if (token != null) {
                    try {
                        c50.l0(file, ((FetchedBody) fetched).body);
                        String etag = ((FetchedBody) fetched).etag;
                        if (etag != null && !ou1.a0(etag)) {
                            c50.l0(etagFile, ((FetchedBody) fetched).etag);
                        } else {
                            etagFile.delete();
                        }
                    } catch (Throwable e2) {
                    }
                    catalog = token;
                    break fetch;
                }
            } else if (fetched != null) {
                Logger.reportUnexpected();
                return null;
            }
            // Fallback after a not-modified reply with no catalog, an unparseable body or a null
            // fetch: the disk catalog if there is one, else the previous in-memory cache, else an
            // empty catalog.
            if (catalog == null) {
                if (cached == null) {
                    cached = new RomCatalog(CollectionsKt.emptyList(), CollectionsKt.emptyList());
                }
            } else {
                cached = catalog;
            }
            catalog = cached;
        }
        // Every path that reaches this point publishes the chosen catalog, so later calls and
        // findMissingSystemFiles see it.
        cache = catalog;
        return catalog.games;
    }

    public static boolean isAllowedUrl(String sourceUrl, boolean allowHttp) {
        return vu1.P(sourceUrl, "https://", false) || (allowHttp && vu1.P(sourceUrl, "http://", false));
    }

    /**
     * System files are parsed first so each game can be given its platform's entries; games share
     * those same SystemFile objects. Missing arrays give empty lists, while root text that is not
     * a JSON object throws JSONException.
     */
    public static RomCatalog parseRomCatalog(String json, boolean allowHttp) throws JSONException {
        JSONObject root = new JSONObject(json);
        ArrayList systemFileList = new ArrayList<>();
        JSONArray systemFilesJson = root.optJSONArray("systemFiles");
        if (systemFilesJson != null) {
            int limit = systemFilesJson.length();
            systemFileLoop:
            for (int i = 0; i < limit; i++) {
                JSONObject sysObj = systemFilesJson.optJSONObject(i);
                if (sysObj != null) {
                    Object apkSpecResult;
                    try {
                        String platformStr = sysObj.optString("platform");
                        platformStr.getClass();
                        // valueOf throws for an unknown platform name; the failure becomes null
                        // and the entry is skipped.
                        apkSpecResult = ApkSpec.valueOf(platformStr);
                    } catch (Throwable th) {
                        apkSpecResult = new Failure(th);
                    }
                    if (apkSpecResult instanceof Failure) {
                        apkSpecResult = null;
                    }
                    ApkSpec platform = (ApkSpec) apkSpecResult;
                    if (platform != null) {
                        String path = sysObj.optString("path");
                        String url = sysObj.optString("url");
                        String id = sysObj.optString("");
                        String sha5 = readSha256(sysObj);
                        if (sha5 != null) {
                            // A size of zero or less, including the -1 default for a missing
                            // field, drops the entry.
                            long rawSize = sysObj.optLong("size", -1L);
                            Long sizeVal = rawSize;
                            if (rawSize <= 0L) {
                                sizeVal = null;
                            }
                            if (sizeVal != null) {
                                id.getClass();
                                if (!ou1.a0(id)) {
                                    path.getClass();
                                    // The path must be non-empty and pass the vu1.P check against
                                    // "/" and the ou1.S check against '\\', and every segment must
                                    // pass isSafeFileName; one bad segment skips the whole entry.
                                    if (path.length() != 0 && !vu1.P(path, "/", false) && !ou1.S(path, '\\')) {
                                        List pathParts = ou1.j0(path, new char[]{});
                                        for (Object segment : pathParts) {
                                            if (!isSafeFileName((String) segment)) {
                                                continue systemFileLoop;
                                            }
                                        }
                                        url.getClass();
                                        if (isAllowedUrl(url, allowHttp)) {
                                            // The first entry wins: a later entry with the same
                                            // id, or with the same path ignoring case, is skipped.
                                            if (!systemFileList.isEmpty()) {
                                                int count = systemFileList.size();
                                                int j = 0;
                                                while (j < count) {
                                                    SystemFile otherFile = (SystemFile) systemFileList.get(j);
                                                    j++;
                                                    if (otherFile.id.equals(id) || otherFile.path.equalsIgnoreCase(path)) {
                                                        continue systemFileLoop;
                                                    }
                                                }
                                            }
                                            String declaredTitle = sysObj.optString("title");
                                            // An entry whose title fails the ou1.a0 check shows
                                            // its path.
                                            String title = ou1.a0(declaredTitle) ? path : declaredTitle;
                                            systemFileList.add(new SystemFile(id, title, platform, path, url, sizeVal, sha5));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        JSONArray jsArr = root.optJSONArray("games");
        // Without a games array, the parsed system files are still returned.
        if (jsArr == null) {
            return new RomCatalog(CollectionsKt.emptyList(), systemFileList);
        }
        ArrayList gamesList = new ArrayList<>();
        int n = jsArr.length();
        gameLoop:
        for (int i2 = 0; i2 < n; i2++) {
            JSONObject gameObj = jsArr.optJSONObject(i2);
            if (gameObj != null) {
                Object gameApkSpec;
                try {
                    String platformStr2 = gameObj.optString("platform");
                    platformStr2.getClass();
                    gameApkSpec = ApkSpec.valueOf(platformStr2);
                } catch (Throwable th3) {
                    gameApkSpec = new Failure(th3);
                }
                if (gameApkSpec instanceof Failure) {
                    gameApkSpec = null;
                }
                ApkSpec gamePlatform = (ApkSpec) gameApkSpec;
                if (gamePlatform != null) {
                    String folderRaw = gameObj.optString("folder");
                    folderRaw.getClass();
                    String folder = ou1.s0(folderRaw, '/');
                    folder.getClass();
                    List folderParts = ou1.j0(folder, new char[]{});
                    Object markerPart = ou1.a0(folder) ? ul.i0(folderParts) : ul.i0(folderParts);
                    // the folder needs the "Games" part, no backslash and no blank, "." or ".." segment
                    if (!tm0.h(markerPart, "Games") || ou1.S(folder, '\\')) {
                        folder = null;
                    } else {
                        for (Object part : folderParts) {
                            String segment = (String) part;
                            if (ou1.a0(segment) || segment.equals(".") || segment.equals("..")) {
                                folder = null;
                                break;
                            }
                        }
                    }
                    if (folder != null) {
                        JSONArray gameFiles = gameObj.optJSONArray("files");
                        if (gameFiles != null) {
                            ArrayList romFiles = new ArrayList<>();
                            boolean shouldSkip = false;
                            int fileLen = gameFiles.length();
                            // A file with a disallowed URL or an unsafe name is skipped on its
                            // own; the game survives if other files remain.
                            for (int j2 = 0; j2 < fileLen; j2++) {
                                JSONObject fileObj = gameFiles.optJSONObject(j2);
                                if (fileObj != null) {
                                    String url2 = fileObj.optString("url");
                                    String fileName = fileObj.optString("fileName");
                                    url2.getClass();
                                    if (isAllowedUrl(url2, allowHttp)) {
                                        fileName.getClass();
                                        if (isSafeFileName(fileName)) {
                                            String statsResult = readSha256(fileObj);
                                            long rawSize = fileObj.optLong("size", -1L);
                                            Long command = rawSize;
                                            if (rawSize <= 0L) {
                                                command = null;
                                            }
                                            Object rawPathVal;
                                            try {
                                                // A URL that URI cannot parse yields a null raw
                                                // path, so the store check below does not apply and
                                                // the file is kept.
                                                rawPathVal = new URI(url2).getRawPath();
                                            } catch (Throwable th5) {
                                                rawPathVal = new Failure(th5);
                                            }
                                            if (rawPathVal instanceof Failure) {
                                                rawPathVal = null;
                                            }
                                            String rawPath = (String) rawPathVal;
                                            // store files without checksum or size make the whole game invalid
                                            if (rawPath != null && vu1.P(rawPath, "/api/store/files/", false)
                                                    && (statsResult == null || command == null)) {
                                                // Example: a file whose URL path starts with
                                                // /api/store/files/ and has a sha256 but no positive
                                                // size sets shouldSkip, and the game is dropped even
                                                // though its other files are valid.
                                                shouldSkip = true;
                                            } else {
                                                romFiles.add(new RomFile2(url2, fileName, command, statsResult, fileObj.optBoolean("main")));
                                            }
                                        }
                                    }
                                }
                            }
                            String gameId = gameObj.optString("");
                            // A game is kept only with at least one file, no invalid store file
                            // and an id that passes the ou1.a0 check; a repeated id keeps the
                            // first game.
                            if (!shouldSkip && !romFiles.isEmpty()) {
                                gameId.getClass();
                                if (!ou1.a0(gameId)) {
                                    if (!gamesList.isEmpty()) {
                                        int length = gamesList.size();
                                        int k = 0;
                                        while (k < length) {
                                            DownloadEntry existingGame = (DownloadEntry) gamesList.get(k);
                                            k++;
                                            if (existingGame.id.equals(gameId)) {
                                                continue gameLoop;
                                            }
                                        }
                                    }
                                    String displayTitle = gameObj.optString("title");
                                    // A title that fails the ou1.a0 check is replaced by a second
                                    // optString lookup.
                                    if (ou1.a0(displayTitle)) {
                                        displayTitle = gameObj.optString("");
                                    }
                                    displayTitle.getClass();
                                    String gameDescription = gameObj.optString("description");
                                    gameDescription.getClass();
                                    // The literal text "null" is treated like a blank description.
                                    String normalizedDescription = !ou1.a0(gameDescription) && !gameDescription.equals("null") ? gameDescription : null;
                                    boolean isFreeGame = gameObj.optBoolean("free");
                                    long rawTotalSize = gameObj.optLong("totalSize", -1L);
                                    Long validTotalSize = rawTotalSize;
                                    // totalSize keeps only positive values, and launches is
                                    // clamped to zero, so a negative count is never stored.
                                    Long totalSizeVal = rawTotalSize > 0L ? validTotalSize : null;
                                    ArrayList gameSystemFiles = new ArrayList<>();
                                    int sfLen = systemFileList.size();
                                    int k2 = 0;
                                    while (k2 < sfLen) {
                                        Object systemFile = systemFileList.get(k2);
                                        k2++;
                                        // Each game gets only the system files whose platform
                                        // matches its own.
                                        if (((SystemFile) systemFile).platform == gamePlatform) {
                                            gameSystemFiles.add(systemFile);
                                        }
                                    }
                                    String coverStr = gameObj.optString("coverUrl");
                                    // A cover equal to "null" or with a disallowed scheme is
                                    // stored as null.
                                    if (!tm0.h(coverStr, "null")) {
                                        coverStr.getClass();
                                        if (!isAllowedUrl(coverStr, allowHttp)) {
                                            coverStr = null;
                                        }
                                    } else {
                                        coverStr = null;
                                    }
                                    long rawLaunches = gameObj.optLong("launches", 0L);
                                    long launches = rawLaunches < 0L ? 0L : rawLaunches;
                                    gamesList.add(new DownloadEntry(gameId, displayTitle, gamePlatform, folder, normalizedDescription, isFreeGame, totalSizeVal, romFiles, gameSystemFiles, coverStr, launches));
                                }
                            }
                        }
                    }
                }
            }
        }
        return new RomCatalog(gamesList, systemFileList);
    }

    /**
     * A name is safe only when it fails the ou1.a0 check, is neither "." nor "..", and matches
     * fileNameRegex. The explicit dot checks reject directory references whatever the pattern
     * allows.
     */
    public static boolean isSafeFileName(String candidate) {
        candidate.getClass();
        if (ou1.a0(candidate) || candidate.equals(".")) {
            return false;
        }
        if (candidate.equals("..") || !fileNameRegex.d(candidate)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the sha256 field lower-cased with Locale.ROOT when it matches sha256Regex, and null
     * otherwise.
     */
    public static String readSha256(JSONObject obj) {
        String digest = obj.optString("sha256");
        digest.getClass();
        if (!sha256Regex.d(digest)) {
            digest = null;
        }
        String cleanDigest = digest;
        if (cleanDigest != null) {
            Locale lower = Locale.ROOT;
            lower.getClass();
            String result = cleanDigest.toLowerCase(lower);
            result.getClass();
            return result;
        } else {
            return null;
        }
    }

    /**
     * Loads with flags 6, which keeps the freshness check and the ETag, only when nothing is
     * cached. A load that leaves the cache null leaves no candidates, and the result is empty.
     */
    public final ArrayList findMissingSystemFiles(Context context, ApkSpec platform) {
        List filesForPlatform = CollectionsKt.emptyList();
        context.getClass();
        platform.getClass();
        RomCatalog catalog = cache;
        if (catalog == null) {
            loadGameRoms(this, context, 6);
            catalog = cache;
        }
        List systemFiles = catalog != null ? catalog.systemFiles : null;
        if (systemFiles == null) {
            systemFiles = filesForPlatform;
        }
        check: {
            // Only for PS1 does the lack of a matching entry trigger a forced reload; other
            // platforms use whatever the cache lists.
            if (platform == ApkSpec.PS1) {
                for (Object obj : systemFiles) {
                    if (((SystemFile) obj).platform == platform) {
                        break check;
                    }
                }
                // no PS1 entry listed: download the catalog again without ETag
                loadGameRoms(this, context, 4);
                RomCatalog refreshedCatalog = cache;
                List refreshedSystemFiles = refreshedCatalog != null ? refreshedCatalog.systemFiles : null;
                if (refreshedSystemFiles != null) {
                    systemFiles = refreshedSystemFiles;
                } else {
                    systemFiles = filesForPlatform;
                }
            }
        }
        // System files are looked for under RetroArch/system on external storage; requireNonNull
        // fails at once if no directory is returned.
        File systemDir = new File(Objects.requireNonNull(Environment.getExternalStorageDirectory()), "RetroArch/system");
        ArrayList missing = new ArrayList<>();
        for (Object systemObj : systemFiles) {
            // An entry counts as missing when its platform matches and isPresentIn reports it
            // absent from that directory.
            if (((SystemFile) systemObj).platform == platform && !((SystemFile) systemObj).isPresentIn(systemDir)) {
                missing.add(systemObj);
            }
        }
        return missing;
    }
}
