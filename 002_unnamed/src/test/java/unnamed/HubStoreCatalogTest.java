package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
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
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        store = new StoreServer(tmp.newFolder("store"));
        context.getSharedPreferences("game_store", Context.MODE_PRIVATE).edit()
                .putString("catalog_url", store.origin() + "/api/store/game-apps.json").commit();
        GameStoreCatalog.cachedCatalog = null;
    }

    @After
    public void tearDown() {
        store.close();
    }

    private void publish(String json) throws Exception {
        File file = new File(store.root, "api/store/game-apps.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void catalogueLoadsFromTheStoreIsCachedAndOutlivesTheServer() throws Exception {
        publish("{\"apps\":["
                + "{\"id\":\"ppsspp\",\"title\":{\"ru\":\"PPSSPP\"},\"identity\":{\"packageNames\":[\"org.ppsspp.ppsspp\"]},"
                + "\"release\":{\"versionName\":\"1.17\",\"versionCode\":117,\"directDownloads\":["
                + "{\"url\":\"" + store.origin() + "/ppsspp.apk\",\"sha256\":\"AB\",\"size\":10,\"abi\":[\"x86_64\"]},"
                + "{\"url\":\"ftp://elsewhere/ppsspp.apk\",\"sha256\":\"cd\"}]}},"
                + "{\"id\":\"hidden\",\"featured\":{\"enabled\":false},\"identity\":{\"packageNames\":[\"a.b\"]}},"
                + "{\"id\":\"nameless\",\"identity\":{\"officialName\":\"X\"}}]}");

        List<ApkRequest> apps = GameStoreCatalog.loadCatalog(context, false, true);

        assertEquals(1, apps.size());
        ApkRequest app = apps.get(0);
        assertEquals("PPSSPP", app.title);
        assertEquals("1.17", app.versionName);
        assertEquals(1, app.h.size());
        assertEquals("ab", app.h.get(0).b);
        assertTrue(new File(context.getCacheDir(), "game-apps.json").isFile());
        assertEquals(1, store.requests.size());

        // Fresh cache: no second request.
        assertEquals(apps, GameStoreCatalog.loadCatalog(context, false, true));
        assertEquals(1, store.requests.size());

        // Server gone: a forced refresh falls back to the last list, then to the cached file.
        store.close();
        assertEquals(apps, GameStoreCatalog.loadCatalog(context, true, true));
        GameStoreCatalog.cachedCatalog = null;
        assertEquals("ppsspp", GameStoreCatalog.loadCatalog(context, true, true).get(0).id);
    }

    @Test
    public void aStoreFileStopsAtTheRefusedLicenceWithItsMessage() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
        String url = store.origin() + "/api/store/files/ppsspp.apk";
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            GameStoreCatalog.KIND_18.authorizeDownload(context, connection, url);
            fail("a store file passed the licence");
        } catch (GameStoreException e) {
            assertEquals(LicenseMessages.forStatus("denied"), e.getMessage());
        }
        assertEquals("POST /api/licensing/games-grant/", store.requests.get(0));
        assertEquals(null, connection.getRequestProperty("Authorization"));

        // A file outside the store's files, or on another origin, gets no token and asks for no licence.
        store.requests.clear();
        assertFalse(GameStoreCatalog.KIND_18.authorizeDownload(context, connection, store.origin() + "/ppsspp.apk"));
        assertFalse(GameStoreCatalog.KIND_18.authorizeDownload(context, connection, "http://localhost:1/api/store/files/a.apk"));
        assertFalse(GameStoreCatalog.KIND_18.authorizeDownload(context, connection, store.origin() + "/api/store/files/%2e%2e/a.apk"));
        assertTrue(store.requests.isEmpty());
    }
}
