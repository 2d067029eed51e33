/*
 * Runs My Games inside the started hub on a 1920x1080 TV configuration. It works against files in
 * Robolectric's external storage and a local store server. setUp grants all-files access,
 * registers the primary volume, seeds ROMs with a cue/bin pair and a non-game file, and serves a
 * one-game ROM catalogue; the activity is built last so My Games sees all of it. Tests navigate to
 * "my_games" and drive it by clicks, D-pad keys and long presses. Because downloads and catalogue
 * loads run on background threads, they poll the semantics tree, the files and the server's
 * request log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.KeyEvent;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import com.welrobex.MainActivity;
import com.welrobex.provider.HubDocumentsProvider;
import java.io.File;
import java.io.InputStream;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.StorageVolumeBuilder;
import stubs.StoreServer;

/**
 * My Games from the started hub: the ROMs on the storage with their platform, the explorer, a delete, the store's catalogue;
 * a game whose emulator or RetroArch cores are missing opens their store page for its platform.
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough for the library and the catalogue below it without scrolling.
@Config(qualifiers = "w1920dp-h1080dp-land-television")
public class HubMyGamesScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The SHA-256 of 3 MiB of zeros (the stand-in's zelda.nes). */
    private static final String ZELDA_SHA = "bbd05cf6097ac9b1f89ea29d2542c1b7b67ee46848393895f5a9e43fa1f621e5";

    /** The SHA-256 of 1000 zeros (the stand-in's PPSSPP APK). */
    private static final String ZEROS_1000_SHA = "541b3e9daa09b20bf85fa273e5cbd3e80185aa4ec298e765db87742b70138a53";

    private StoreServer store;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The hub's all-files access granted (what Environment.isExternalStorageManager reads).
        for (int uid : new int[]{android.os.Process.myUid(), android.os.Binder.getCallingUid(), context.getApplicationInfo().uid}) {
            shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
            shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        File storage = Environment.getExternalStorageDirectory();
        // The user's external storage as Environment.isExternalStorageManager() looks it up.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        // Registers the storage directory as the mounted primary volume, so the hub lists it as a
        // root. The explorer's «Память приставки» entry comes from it.
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", storage, "Внутренняя", android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).build());
        // The cue sheet names Quest.bin as its track. The library should list only Quest.cue, and
        // deleting the cue also removes the bin; notes.txt is not a ROM and must not appear.
        HubStore.write(new File(storage, "Games/PS1/Quest.cue"), "FILE \"Quest.bin\" BINARY\n");
        HubStore.write(new File(storage, "Games/PS1/Quest.bin"), new byte[4096]);
        HubStore.write(new File(storage, "Mario.nes"), new byte[2048]);
        HubStore.write(new File(storage, "notes.txt"), new byte[10]);
        store = HubStore.start(tmp.newFolder("store"));
        // Zelda's 3145728 bytes are exactly 3 MiB, shown as "Скачать · 3 МБ". The file served at
        // roms/zelda.nes has that length and is all zeros, matching ZELDA_SHA.
        HubStore.write(new File(store.root, "api/store/game-roms.json"), "{\"games\":[{\"\":\"zelda\",\"title\":\"Zelda\",\"platform\":\"NES\",\"folder\":\"Games\","
                + "\"totalSize\":3145728,\"files\":[{\"url\":\"" + store.origin() + "/roms/zelda.nes\",\"fileName\":\"zelda.nes\",\"size\":3145728,\"sha256\":\"" + ZELDA_SHA + "\"}]}]}");
        HubStore.write(new File(store.root, "roms/zelda.nes"), new byte[3145728]);
        // The controller is kept so that tests can pause and resume the hub.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ComposeScreen.wakeUiDispatcher();
        frames();
    }

    @After
    public void tearDown() {
        store.close();
    }

    private void frames() {
        ComposeScreen.frames(activity);
    }

    private void shows(String text) {
        assertFalse("no \"" + text + "\" on:\n" + ComposeScreen.dump(activity), ComposeScreen.nodes(activity, text).isEmpty());
    }

    /**
     * Polls up to 200 times at 50 ms (about 10 s), running frames each pass. It then asserts, so a
     * timeout fails with the tree dump.
     */
    private void waitFor(String text) throws InterruptedException {
        for (int i = 0; i < 200 && ComposeScreen.nodes(activity, text).isEmpty(); i++) {
            Thread.sleep(50);
            frames();
        }
        shows(text);
    }

    /** Waits until the stand-in's fast first megabyte is in the .part (then it trickles). */
    private void firstMegabyte(File part) throws InterruptedException {
        // 1 << 20 is 1048576 bytes. The loop stops once the .part holds that much, or after about
        // 10 s without failing.
        for (int i = 0; i < 200 && part.length() < (1 << 20); i++) {
            Thread.sleep(50);
            frames();
        }
    }

    /** A finger held on text past the long-press timeout, which runs on real time. */
    private void hold(String text) throws InterruptedException {
        // Aims at the centre of the text's bounds in root coordinates; bounds with left 100 and
        // width 200 give x = 200.
        androidx.compose.ui.geometry.Rect b = ComposeScreen.nodes(activity, text).get(0).getBoundsInRoot();
        android.view.View view = ComposeScreen.root(activity).getView();
        float x = b.getLeft() + b.getWidth() / 2;
        float y = b.getTop() + b.getHeight() / 2;
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty steps of 50 ms add up to one real second. Each step also idles Compose by 50 ms,
        // so its clock moves along with the wall clock.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ComposeScreen.idle(50);
        }
        // The up event reuses the down time, so the two events form a single gesture.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        frames();
    }

    private void click(String text) {
        ComposeScreen.click(activity, text);
        frames();
    }

    /**
     * Registers a bare PackageInfo, so package manager lookups find the package as installed.
     */
    private static void install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A catalogue PSP game, Racer, downloaded into Games, and PPSSPP on the box: OK on its row launches it. */
    private void racerDownloaded() throws Exception {
        // Replaces the catalogue with Racer, which has no sha256 or totalSize. A 1024-byte
        // racer.iso matching the listed size is already in Games, so its row shows as downloaded.
        HubStore.write(new File(store.root, "api/store/game-roms.json"), "{\"games\":[{\"\":\"racer\",\"title\":\"Racer\",\"platform\":\"PSP\",\"folder\":\"Games\","
                + "\"files\":[{\"url\":\"" + store.origin() + "/roms/racer.iso\",\"fileName\":\"racer.iso\",\"size\":1024}]}]}");
        HubStore.write(new File(Environment.getExternalStorageDirectory(), "Games/racer.iso"), new byte[1024]);
        install("org.ppsspp.ppsspp");
    }

    /** The texts of the focused row (merged semantics), null when nothing has the focus. */
    private static String focused(SemanticsNode node) {
        String text = null;
        boolean focused = false;
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            focused |= entry.getKey().getName().equals("Focused") && Boolean.TRUE.equals(entry.getValue());
            text = entry.getKey().getName().equals("Text") ? String.valueOf(entry.getValue()) : text;
        }
        if (focused) {
            return String.valueOf(text);
        }
        for (SemanticsNode child : node.getChildren()) {
            String found = focused(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** D-pad down to the row that holds text, then OK. */
    private void okOn(String text) {
        // Presses down at most 8 times. The final OK is sent even if the text never gained focus,
        // and it then acts on whatever row is focused. String.valueOf turns a null focus into
        // "null", so the loop keeps going when nothing is focused.
        for (int i = 0; i < 8 && !String.valueOf(focused()).contains(text); i++) {
            ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    private String focused() {
        return focused(ComposeScreen.root(activity).getSemanticsOwner().getRootSemanticsNode());
    }

    /** PPSSPP's launch moved 20 s back, and the hub comes back to the front (My Games resumed). */
    private void shownAgain20sAfterTheLaunch() {
        // Reads launched_at (0 if absent), subtracts 20000 ms, and commits synchronously before
        // the pause and resume. The resumed screen therefore sees a launch 20 s old; for example,
        // 1000000 becomes 980000.
        SharedPreferences watch = activity.getSharedPreferences("ppsspp_watch", 0);
        watch.edit().putLong("launched_at", watch.getLong("launched_at", 0) - 20000).commit();
        controller.pause().resume();
        frames();
    }

    @Test
    public void myGamesListsTheRomsTheExplorerAndTheCatalogueAndDeletesAGame() throws Exception {
        activity.navController.navigate("my_games");
        frames();
        shows("Мои игры");
        waitFor("Mario.nes");
        shows("NES / Dendy");
        shows("Quest.cue");
        // notes.txt is not a ROM, and Quest.bin is hidden behind its cue sheet.
        assertTrue(ComposeScreen.nodes(activity, "notes.txt").isEmpty());
        assertTrue(ComposeScreen.nodes(activity, "Quest.bin").isEmpty());
        waitFor("Zelda");
        shows("Скачать · 3 МБ");

        // The hub's all-files access asked for from the toolbar: its own settings screen first.
        click("Доступ к файлам");
        // getNextStartedActivity takes the recorded intent off the queue, so later reads see only
        // newer starts.
        android.content.Intent access = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", access.getAction());
        assertEquals("package:" + activity.getPackageName(), access.getDataString());

        click("Проводник");
        shows("Память приставки");
        click("Память приставки");
        shows("Games");
        shows("notes.txt");
        click("Игры");

        // OK on a library row shows its choice with «Играть» focused; «Отмена» hands the focus back to a library row.
        okOn("Quest.cue");
        shows("«Quest.cue» · PlayStation");
        assertEquals("[Играть]", focused());
        // Two rights move from «Играть» to «Отмена», and OK presses it.
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("[Mario.nes, NES / Dendy]", focused());
        click("Quest.cue");
        // game.iso is written before the delete, so the rescan that follows the delete picks it
        // up.
        HubStore.write(new File(Environment.getExternalStorageDirectory(), "Games/PSP/game.iso"), new byte[1024]);
        click("Удалить");
        // Polls until the deleted cue leaves the list, for up to about 10 s.
        for (int i = 0; i < 200 && !ComposeScreen.nodes(activity, "Quest.cue").isEmpty(); i++) {
            Thread.sleep(50);
            frames();
        }
        // The track went with the cue even though only Quest.cue was selected.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Games/PS1/Quest.bin").exists());
        assertTrue(ComposeScreen.nodes(activity, "Quest.cue").isEmpty());
        shows("Mario.nes");

        // A PSP ROM pressed and played opens in the installed PPSSPP.
        install("org.ppsspp.ppsspp");
        // The focus went back to the first row, Mario.nes, and game.iso came in above it.
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_UP);
        okOn("game.iso");
        // This second OK presses «Играть» in the choice that okOn opened.
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.ppsspp.ppsspp", started.getPackage());
        assertTrue(started.getDataString().endsWith("/Games/PSP/game.iso"));
        // Either row may hold the focus after the launch, so both are accepted.
        assertTrue(focused(), String.valueOf(focused()).matches("\\[(Mario.nes|game.iso), .*"));
    }

    @Test
    public void aGameWithoutItsEmulatorOrCoresOpensTheirStorePageForItsPlatform() throws Exception {
        // The APK served is 1000 zero bytes, matching ZEROS_1000_SHA and the listed size, so the
        // download completes and reaches the signer check.
        HubStore.write(new File(store.root, "apps/ppsspp.apk"), new byte[1000]);
        HubStore.write(new File(store.root, "api/store/game-apps.json"), "{\"apps\":[{\"id\":\"ppsspp\",\"identity\":{\"officialName\":\"PPSSPP\","
                + "\"packageNames\":[\"org.ppsspp.ppsspp\"]},\"release\":{\"versionName\":\"1.17\",\"directDownloads\":[{\"url\":\""
                + store.origin() + "/apps/ppsspp.apk\",\"sha256\":\"" + ZEROS_1000_SHA + "\",\"size\":1000}]}}]}");
        // Without this permission the page could not go on to an install.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        HubStore.write(new File(Environment.getExternalStorageDirectory(), "Games/PSP/game.iso"), new byte[1024]);
        activity.navController.navigate("my_games");
        frames();
        waitFor("game.iso");

        // No PPSSPP: its page, for the PSP, downloading by itself.
        click("game.iso");
        click("Играть");
        waitFor("Для игр PlayStation Portable нужен PPSSPP: скачиваем и устанавливаем");
        assertEquals("ppsspp", activity.navController.getCurrentBackStackEntry().getArguments().getString("id"));
        // The download ends refused: EmulatorSpec pins no signer of PPSSPP's.
        waitFor("Файл PPSSPP не прошёл проверку подписи автора");
        // The request log shows the APK was fetched before it was refused.
        assertTrue(store.requests.toString(), store.requests.contains("GET /apps/ppsspp.apk"));

        // PPSSPP installed while the page is open (the hub paused and resumed): the page's work a task at a time,
        // it offers "К игре", then hands back to My Games by itself.
        install("org.ppsspp.ppsspp");
        controller.pause().resume();
        // Runs one main-looper task at a time, with a layout after each, for up to 50 tasks. This
        // catches "К игре" before the page hands back by itself; a full frames() run could pass
        // beyond it.
        for (int i = 0; i < 50 && ComposeScreen.nodes(activity, "К игре").isEmpty(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            ComposeScreen.root(activity).measureAndLayoutForTest();
        }
        shows("К игре");
        frames();
        assertEquals("my_games", activity.navController.getCurrentDestination().getRoute());

        // RetroArch without its cores pack: the cores page, for the NES.
        install("com.retroarch");
        waitFor("Mario.nes");
        click("Mario.nes");
        click("Играть");
        waitFor("Для игр NES / Dendy нужны ядра RetroArch");
        assertEquals("retroarch-cores", activity.navController.getCurrentBackStackEntry().getArguments().getString("id"));
    }

    @Test
    public void aCatalogueGameDownloadsFromItsRowWithProgressPausesResumesAndIsRemoved() throws Exception {
        File rom = new File(Environment.getExternalStorageDirectory(), "Games/zelda.nes");
        File part = new File(rom.getParentFile(), ".zelda.nes.part");
        // Registers plenty of free blocks on Games, so any free-space check before the download
        // sees room.
        org.robolectric.shadows.ShadowStatFs.registerStats(rom.getParentFile(), 1_000_000, 1_000_000, 1_000_000);
        // The server slows after the first megabyte, so the download is still running when OK
        // pauses it.
        store.stallAfter = 1 << 20;
        activity.navController.navigate("my_games");
        frames();
        waitFor("Zelda");
        click("Zelda");
        waitFor("% · ОК — пауза · держать ОК — отменить");
        firstMegabyte(part);

        // OK pauses it: the download stops with its .part kept, and OK resumes it with Range.
        click("Zelda");
        waitFor("Недокачано");
        assertFalse(rom.exists());
        // A .part that is non-empty and unchanged after 300 ms proves the download stopped.
        long kept = part.length();
        Thread.sleep(300);
        assertTrue(kept > 0 && kept == part.length());
        // -1 lifts the stall, so the resumed download finishes.
        store.stallAfter = -1;
        click("Zelda");
        waitFor("Скачана · ОК — играть");
        assertEquals(3145728, rom.length());
        waitFor("zelda.nes"); // in the library, ready to launch
        // The Range header shows the resume continued from the kept .part rather than starting
        // over.
        assertTrue(store.requests.toString(), store.requests.stream().anyMatch(r -> r.contains("/roms/zelda.nes Range: bytes=")));

        // Held OK asks, OK removes it.
        hold("Скачана · ОК — играть");
        waitFor("Удалить с приставки? ОК — да");
        click("Удалить с приставки? ОК — да");
        waitFor("Скачать · 3 МБ");
        assertFalse(rom.exists());

        // Held OK while it downloads cancels it: it stops, asks, and OK removes its partial file.
        for (int i = 0; i < 200 && !ComposeScreen.nodes(activity, "zelda.nes").isEmpty(); i++) {
            Thread.sleep(50);
            frames();
        }
        assertTrue(ComposeScreen.nodes(activity, "zelda.nes").isEmpty());
        // The stall is set again so the held OK lands while the download is still running.
        store.stallAfter = 1 << 20;
        click("Скачать · 3 МБ");
        waitFor("% · ОК — пауза");
        firstMegabyte(part);
        hold("% · ОК — пауза");
        waitFor("Отменить скачивание и удалить");
        click("Отменить скачивание и удалить");
        waitFor("Скачать · 3 МБ");
        assertFalse(part.exists());
    }

    @Test
    public void aLaunchFromMyGamesRemovesAStaleDownloadKeepingAFreshOneAndTheUsersFile() throws Exception {
        racerDownloaded();
        File games = new File(Environment.getExternalStorageDirectory(), "Games");
        // 4 days in ms, i.e. 4 × 24 × 60 × 60 × 1000 = 345600000. Only stale and own are
        // backdated; fresh keeps its current time.
        long fourDaysAgo = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000;
        File stale = HubStore.write(new File(games, "NES/.contra.nes.part"), new byte[100]);
        File fresh = HubStore.write(new File(games, "NES/.metroid.nes.part"), new byte[100]);
        File own = HubStore.write(new File(games, "NES/homebrew.nes.part"), new byte[100]);
        assertTrue(stale.setLastModified(fourDaysAgo) && own.setLastModified(fourDaysAgo));
        activity.navController.navigate("my_games");
        frames();
        waitFor("Скачана · ОК — играть");
        click("Скачана · ОК — играть");
        // stale is a hidden ".name.part", four days old, and must go. fresh is hidden but new, and
        // own is old but has no leading dot; both must stay.
        for (int i = 0; i < 200 && stale.exists(); i++) {
            Thread.sleep(50);
            frames();
        }
        assertFalse(stale.exists());
        assertTrue(fresh.exists());
        assertTrue(own.exists());
    }

    @Test
    public void myGamesShownAgainAfterAPpssppLaunchSaysWhetherPpssppLostItsFolder() throws Exception {
        install("org.ppsspp.ppsspp");
        HubStore.write(new File(Environment.getExternalStorageDirectory(), "Games/PSP/game.iso"), new byte[1024]);
        activity.navController.navigate("my_games");
        frames();
        waitFor("game.iso");
        // This notice is the one My Games shows when PPSSPP has lost its folder.
        String lost = "PPSSPP потерял доступ к своей папке: выберите в нём папку «PSP»";

        // Played, and nothing read PPSSPP's folder before the hub came back.
        click("game.iso");
        click("Играть");
        shownAgain20sAfterTheLaunch();
        waitFor(lost);

        // Played again, PPSSPP reads its folder through the hub's documents provider.
        click("game.iso");
        click("Играть");
        // The provider is created and the ISO read through the content resolver, so My Games finds
        // PPSSPP's folder read and drops the notice.
        Robolectric.buildContentProvider(HubDocumentsProvider.class).create();
        try (InputStream in = activity.getContentResolver().openInputStream(DocumentsContract.buildDocumentUri("com.welrobex.documents", "primary:Games/PSP/game.iso"))) {
            assertEquals(1024, in.readAllBytes().length);
        }
        shownAgain20sAfterTheLaunch();
        // Polls until the notice goes, for up to about 10 s.
        for (int i = 0; i < 200 && !ComposeScreen.nodes(activity, lost).isEmpty(); i++) {
            Thread.sleep(50);
            frames();
        }
        assertTrue(ComposeScreen.nodes(activity, lost).isEmpty());
    }

    @Test
    public void aCatalogueGameLaunchedTwiceQueuesTwoLaunchesUnderItsIdAndTheUploadStopsAtTheRefusedLicence() throws Exception {
        racerDownloaded();
        activity.navController.navigate("my_games");
        frames();
        waitFor("Скачана · ОК — играть");

        for (int launch = 0; launch < 2; launch++) {
            click("Скачана · ОК — играть");
            android.content.Intent started = null;
            // Each launch polls for its started intent, up to about 10 s, because it arrives after
            // background work.
            for (int i = 0; i < 200 && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
                Thread.sleep(50);
                frames();
            }
            assertTrue(started.getDataString().endsWith("/Games/racer.iso"));
        }
        SharedPreferences stats = activity.getSharedPreferences("game_stats", 0);
        // Polls without frames, because the upload runs off the main thread.
        for (int i = 0; i < 200 && stats.getLong("send_failed_at", 0) == 0; i++) {
            Thread.sleep(50);
        }
        // Both launches stay pending under the catalogue id "racer", not under a file path.
        assertEquals(2, JsonMapParser.parse(stats.getString("pending", null)).get("racer"));
        assertTrue(stats.getLong("send_failed_at", 0) > 0);
        // The licence POST was sent, and no launches upload followed it.
        assertTrue(store.requests.toString(), store.requests.contains("POST /api/licensing/games-grant/"));
        assertFalse(store.requests.toString(), store.requests.stream().anyMatch(r -> r.contains("/api/store/game-launches/")));
    }

    @Test
    public void myGamesOpensOnItsFirstRowAndAFocusedCatalogueRowKeepsTheFocusAsANoticeAppears() throws Exception {
        org.robolectric.shadows.ShadowStatFs.registerStats(new File(Environment.getExternalStorageDirectory(), "Games"), 1_000_000, 1_000_000, 1_000_000);
        activity.navController.navigate("my_games");
        frames();
        waitFor("Zelda");
        // With nothing pressed yet, focus starts on the first library row.
        assertEquals("[Mario.nes, NES / Dendy]", focused());

        okOn("Zelda");
        waitFor("«Zelda» скачана");
        waitFor("zelda.nes");
        waitFor("Скачана · ОК — играть");
        // The Zelda row keeps the focus while its text changes to the downloaded state and the
        // notice appears above.
        assertEquals("[Zelda, Скачана · ОК — играть · держать ОК — удалить]", focused());
    }
}
