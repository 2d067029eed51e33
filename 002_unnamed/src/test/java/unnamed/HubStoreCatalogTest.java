/*
 * Checks how the catalogue is loaded from the local store server, how the store licence gate
 * treats file URLs, and how the APK download behaves. Every test gets a fresh server and cleared
 * caches from HubStore.start, and the server is closed afterwards. The catalogue test steps
 * through the network, the in-memory cache and the cache file in turn. The licence test works on
 * an unconnected HttpURLConnection. The download test drives InstallerTask.downloadApk directly
 * with a do-nothing Continuation and relies on the call finishing without suspending.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.provider.Settings;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.StoreServer;

/** The store catalogue from the store stand-in (debug build, catalog_url), and the licence that store files need. */
@RunWith(RobolectricTestRunner.class)
public class HubStoreCatalogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private StoreServer store;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        store = HubStore.start(tmp.newFolder("store"));
    }

    @After
    public void tearDown() {
        // close also serves the middle of the catalogue test, where the server is closed early; a
        // second close here must not fail the test.
        store.close();
    }

    private void publish(String json) throws Exception {
        // This is the file behind catalog_url: the origin plus /api/store/game-apps.json maps to
        // the same relative path under store.root.
        HubStore.write(new File(store.root, "api/store/game-apps.json"), json);
    }

    @Test
    public void catalogueLoadsFromTheStoreIsCachedAndOutlivesTheServer() throws Exception {
        // Of the three entries only the first has both a title and package names; the second is
        // switched off through featured.enabled and the third has no packageNames. Of the first
        // entry's two downloads, only the HTTP one on the store's own origin is kept.
        publish("{\"apps\":["
                + "{\"id\":\"ppsspp\",\"title\":{\"ru\":\"PPSSPP\"},\"identity\":{\"packageNames\":[\"org.ppsspp.ppsspp\"]},"
                + "\"release\":{\"versionName\":\"1.17\",\"versionCode\":117,\"directDownloads\":["
                + "{\"url\":\"" + store.origin() + "/ppsspp.apk\",\"sha256\":\"AB\",\"size\":10,\"abi\":[\"x86_64\"]},"
                + "{\"url\":\"ftp://elsewhere/ppsspp.apk\",\"sha256\":\"cd\"}]}},"
                + "{\"id\":\"hidden\",\"featured\":{\"enabled\":false},\"identity\":{\"packageNames\":[\"a.b\"]}},"
                + "{\"id\":\"nameless\",\"identity\":{\"officialName\":\"X\"}}]}");

        // The first boolean is the forced refresh: this call passes false, while the later calls
        // with true still go to the network.
        List<ApkRequest> apps = GameStoreCatalog.loadCatalog(context, false, true);

        assertEquals(1, apps.size());
        ApkRequest app = apps.get(0);
        assertEquals("PPSSPP", app.title);
        assertEquals("1.17", app.versionName);
        assertEquals(1, app.h.size());
        // The one kept entry's b field holds the digest lowercased, so "AB" in the catalogue reads
        // back as "ab".
        assertEquals("ab", app.h.get(0).b);
        // This cache file is what the last step of the test falls back to once both the server and
        // the in-memory list are gone.
        assertTrue(new File(context.getCacheDir(), "game-apps.json").isFile());
        // store.requests logs every request the server received, so one entry means exactly one
        // catalogue fetch.
        assertEquals(1, store.requests.size());

        // Fresh cache: no second request.
        assertEquals(apps, GameStoreCatalog.loadCatalog(context, false, true));
        assertEquals(1, store.requests.size());

        // Server gone: a forced refresh falls back to the last list, then to the cached file.
        store.close();
        // The server is closed, so this forced refresh can only return the in-memory
        // cachedCatalog.
        assertEquals(apps, GameStoreCatalog.loadCatalog(context, true, true));
        GameStoreCatalog.cachedCatalog = null;
        // With the memory cache cleared and no server, the only remaining source is game-apps.json
        // in the cache directory.
        assertEquals("ppsspp", GameStoreCatalog.loadCatalog(context, true, true).get(0).id);
    }

    @Test
    public void aStoreFileStopsAtTheRefusedLicenceWithItsMessage() throws Exception {
        // A fixed ANDROID_ID is set before the licence request, which runs against the local
        // server.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
        String url = store.origin() + "/api/store/files/ppsspp.apk";
        // openConnection does not connect yet, so authorizeDownload can still add request
        // properties to it.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            GameStoreCatalog.KIND_18.authorizeDownload(context, connection, url);
            fail("a store file passed the licence");
        } catch (GameStoreException e) {
            // The server refuses the grant, and the exception text must equal
            // LicenseMessages.forStatus for the "denied" status.
            assertEquals(LicenseMessages.forStatus("denied"), e.getMessage());
        }
        assertEquals("POST /api/licensing/games-grant/", store.requests.get(0));
        // After the refusal the connection carries no Authorization header, so a denied licence
        // never attaches a token.
        assertEquals(null, connection.getRequestProperty("Authorization"));

        // A file outside the store's files, or on another origin, gets no token and asks for no licence.
        store.requests.clear();
        // Three cases must return false without contacting the server: a path outside
        // /api/store/files/, the right path on another origin, and a path that uses an encoded
        // ".." to leave the files folder.
        assertFalse(GameStoreCatalog.KIND_18.authorizeDownload(context, connection, store.origin() + "/ppsspp.apk"));
        assertFalse(GameStoreCatalog.KIND_18.authorizeDownload(context, connection, "http://localhost:1/api/store/files/a.apk"));
        assertFalse(GameStoreCatalog.KIND_18.authorizeDownload(context, connection, store.origin() + "/api/store/files/%2e%2e/a.apk"));
        assertTrue(store.requests.isEmpty());
    }

    /**
     * Lowercase hex, two characters per byte, 64 characters in all; the same form is written into
     * the ApkSource values and the cached file names.
     */
    private static String sha(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The item page's APK job (InstallerTask.downloadApk); it never suspends, so it returns its file at once. */
    private File download(ApkSource source, MutableState state) throws Exception {
        ApkRequest request = new ApkRequest("emu", "Emu", Collections.singletonList("org.emu"), "1.0", 5L, null, null, Collections.singletonList(source));
        InstallerTask task = new InstallerTask(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), source, context, request, state, null, false);
        // A suspend function returns the coroutine-suspended marker instead of its value when it
        // suspends, so the cast to File works only because downloadApk finishes in this same call.
        return (File) task.downloadApk(new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        });
    }

    @Test
    public void anApkDownloadResumesWithRangeAndAWrongSha256FailsWithItsMessage() throws Exception {
        // Seed 3 makes the 700000 bytes the same on every run, so the digest and the file name
        // derived from it are stable.
        byte[] apk = new byte[700_000];
        new Random(3).nextBytes(apk);
        File served = new File(store.root, "apps/emu.apk");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), apk);
        String url = store.origin() + "/apps/emu.apk";
        // The partial file is named after the package plus the first 12 hex characters of the
        // expected SHA-256, so it is found again only for the same expected digest.
        File part = new File(context.getCacheDir(), "apk/org.emu-" + sha(apk).substring(0, 12) + ".apk");
        part.getParentFile().mkdirs();
        // Pre-seeding the first 300000 bytes makes the download resume and not start over.
        Files.write(part.toPath(), Arrays.copyOf(apk, 300_000));
        MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

        File file = download(new ApkSource(url, sha(apk), 700_000L, Collections.emptyList(), 5L, "emu.apk"), state);

        assertEquals(part, file);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The resume shows up as a Range request starting at 300000, the length of the partial
        // file.
        assertTrue(store.requests.contains("GET /apps/emu.apk Range: bytes=300000-"));
        // The reported progress counts the whole file: the 300000 bytes already on disk plus the
        // 400000 fetched.
        assertEquals(700_000, ((InstallDownloading) state.getValue()).downloaded);

        // The SHA-256 of a single byte can never match the served file, so the download completes
        // and then fails its digest check.
        String wrong = sha(new byte[]{1});
        try {
            download(new ApkSource(url, wrong, 700_000L, Collections.emptyList(), 5L, "emu.apk"), state);
            fail();
        } catch (FileCorruptException e) {
            assertEquals("Файл повреждён (не совпала контрольная сумма)", e.getMessage());
        }
        // No partial file stays under the name derived from the wrong digest, so a bad download
        // leaves nothing to resume from.
        assertFalse(new File(part.getParentFile(), "org.emu-" + wrong.substring(0, 12) + ".apk").exists());
    }
}
