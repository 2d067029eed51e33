/*
 * Drives the started hub's home screen under Robolectric on a landscape TV configuration. It
 * checks the memory line, the hero text that follows the focused tile and its badge, and that
 * every tile kind navigates to its route while Back returns home. setUp prepares everything the
 * home reads: memory info, an installed PPSSPP package, and a local store server with a one-app
 * catalogue. Only then is the activity built. Tests press D-pad keys, run frames, and read the nav
 * controller's route and the Compose semantics text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import com.welrobex.MainActivity;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.StoreServer;

/**
 * The hub's home as a TV user meets it: the memory bar, the hero of the focused item with its badge
 * (installed, in the store, not installed), the catalogue's rows, the D-pad moving the focus with
 * the hero following, and each kind of tile leading to its screen, Back returning home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HubHomeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StoreServer store;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The box's shared storage, which My Games' access check reads.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3 GiB available out of 4 GiB total; the home turns availMem into the "3,0 ГБ" free line
        // that the first test asserts.
        memory.availMem = 3L * 1024 * 1048576;
        memory.totalMem = 4L * 1024 * 1048576;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        PackageInfo ppsspp = new PackageInfo();
        ppsspp.packageName = "org.ppsspp.ppsspp";
        ppsspp.applicationInfo = new ApplicationInfo();
        ppsspp.applicationInfo.packageName = ppsspp.packageName;
        // PPSSPP's package is present, so its tile's hero shows the ready badge. Artemis's package
        // com.limelight.noir is never installed, so that tile shows the not-installed badge and,
        // once the catalogue loads, the store badge.
        shadowOf(context.getPackageManager()).installPackage(ppsspp);
        // The store (a debug build's catalog_url) has Artemis, with a download for every box.
        store = HubStore.start(tmp.newFolder("store"));
        HubStore.write(new File(store.root, "api/store/game-apps.json"), "{\"apps\":[{\"id\":\"artemis\",\"identity\":{\"officialName\":\"Artemis\","
                + "\"packageNames\":[\"com.limelight.noir\"]},\"release\":{\"versionName\":\"6.1\",\"directDownloads\":"
                + "[{\"url\":\"" + store.origin() + "/api/store/files/artemis.apk\",\"sha256\":\"00\"}]}}]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeScreen.wakeUiDispatcher();
        frames();
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so each one is closed here.
        store.close();
    }

    /**
     * Runs frames for a second. Robolectric leaves a Compose view's layout pending after the
     * navigation swaps screens (no traversal comes), so each frame also lays out what is pending, as
     * the device's traversal would.
     */
    private void frames() {
        ComposeScreen.frames(activity);
    }

    private void key(int code) {
        ComposeScreen.key(activity, code);
    }

    /**
     * Sends Back through the dispatcher and runs frames so navigation settles. It then asserts
     * both the home route and the hub title, so every call also checks that Back really came home.
     */
    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        frames();
        assertEquals("home", route());
        shows("G-GAME HUB");
    }

    private void shows(String text) {
        assertFalse("no \"" + text + "\" on:\n" + ComposeScreen.dump(activity), ComposeScreen.nodes(activity, text).isEmpty());
    }

    /**
     * Puts the id argument into the route pattern. For the Artemis page,
     * "item/{id}?platform={platform}" with id "artemis" becomes
     * "item/artemis?platform={platform}"; the platform placeholder stays, which is why the test
     * expects it literally. A route with no arguments, or with no id, is returned unchanged.
     */
    private String route() {
        String route = activity.navController.getCurrentDestination().getRoute();
        String id = activity.navController.getCurrentBackStackEntry().getArguments() == null ? null
                : activity.navController.getCurrentBackStackEntry().getArguments().getString("id");
        return id == null ? route : route.replace("{id}", id);
    }

    @Test
    public void homeShowsMemoryHeroAndRowsAndTheDpadMovesTheHero() throws Exception {
        shows("G-GAME HUB");
        shows("Память: 3,0 ГБ свободно");
        shows("Эмуляторы");
        shows("Стриминг с ПК");
        // The first item has the focus; the hero shows it.
        shows("Игры с флешки и памяти приставки");
        shows("Встроено в хаб");
        // Right from the first tile reaches PPSSPP, which was installed in setUp, hence the ready
        // badge.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        shows("Эмулятор PSP в Full HD");
        shows("Готово к запуску");
        // Down moves to the streaming row, onto the Steam tile; its app is not on the box.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        shows("Игры Steam по домашней сети");
        shows("Не установлено");
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        shows("Стриминг с ПК — сервер Apollo");
        // The badge comes with the store's catalogue, which loads on the IO threads.
        for (int i = 0; i < 200 && ComposeScreen.nodes(activity, "Есть в Game Store").isEmpty(); i++) {
            Thread.sleep(50);
            frames();
        }
        shows("Есть в Game Store");
        // "6.1" is the release versionName from the catalogue written in setUp.
        shows("ОК — установить 6.1");
    }

    @Test
    public void eachKindOfTileLeadsToItsScreenAndBackReturnsHome() throws Exception {
        // Back lands on the tile left, so the walk goes on from there.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // The first OK lands on the tile focused at start, which opens My Games.
        assertEquals("my_games", route());
        back();
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        shows("Стриминг с ПК — сервер Apollo");
        // An app the box lacks and the store has opens its page, for no game's platform (once the catalogue is in).
        for (int i = 0; i < 200 && GameStoreCatalog.cachedCatalog == null; i++) {
            Thread.sleep(50);
        }
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("item/artemis?platform={platform}", route());
        // The page is opened from the home and not for a game, so it carries no platform argument.
        assertNull(activity.navController.getCurrentBackStackEntry().getArguments().getString("platform"));
        back();
        shows("Стриминг с ПК — сервер Apollo");
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        // From the streaming tile, two downs reach the phone-gamepad tile, which opens pairing.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        shows("Телефон — геймпад");
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("pairing", route());
        back();
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("booster", route());
        back();
        // Down and then left from the booster tile lands on the G-Pad guide tile.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        shows("G-Pad по Bluetooth за минуту");
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("guide/gpad", route());
        back();
    }
}
