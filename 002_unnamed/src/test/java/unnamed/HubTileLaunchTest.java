/*
 * Presses tiles on the started hub with the D-pad and checks what each launch does, using packages
 * registered in Robolectric's package manager and an empty catalogue from the local store server.
 * install registers a package with a MAIN/LAUNCHER activity, optional requested permissions and an
 * optional native library folder. start composes the activity, and the press helpers move focus
 * and then give the launch coroutine about a second of frames. Each test then checks the started
 * intent, the toast text, the navigation route or the processes that the shadow ActivityManager
 * from HubBoosterTest ended.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import com.welrobex.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.StoreServer;

/** Pressing an app's tile on the started hub (LaunchGameCoroutine kind 3): the app starts, or the toast says it is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = HubBoosterTest.FreeingActivityManager.class)
public class HubTileLaunchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private StoreServer store;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The store (a debug build's catalog_url) lists nothing.
        store = HubStore.start(tmp.newFolder("store"));
        // An empty apps list keeps the hub from waiting on a missing catalogue file; the
        // cores-page test overwrites it with its own entry.
        HubStore.write(new File(store.root, "api/store/game-apps.json"), "{\"apps\":[]}");
    }

    @After
    public void tearDown() {
        store.close();
    }

    private void install(String packageName) {
        install(packageName, null);
    }

    private void install(String packageName, File nativeLibraryDir, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.setLongVersionCode(5);
        // With no permissions the field is null, as for a package that declares none; the flags
        // array of zeros marks every requested permission as not granted.
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        info.requestedPermissionsFlags = new int[permissions.length];
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Every package gets version code 5, target SDK 29, a sourceDir and a dataDir under /data,
        // and dataDir comes back as DATADIR in the last test.
        info.applicationInfo.targetSdkVersion = 29;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        info.applicationInfo.dataDir = "/data/data/" + packageName;
        info.applicationInfo.nativeLibraryDir = nativeLibraryDir != null ? nativeLibraryDir.getPath() : null;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        // The MAIN/LAUNCHER filter on packageName + ".MainActivity" lets a launcher lookup for the
        // package find this activity.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeScreen.wakeUiDispatcher();
        frames();
    }

    private void frames() {
        ComposeScreen.frames(activity);
    }

    private void key(int code) {
        ComposeScreen.key(activity, code);
    }

    /** The Steam Link tile: second in the streaming row. */
    private void pressSteamLink() throws Exception {
        // From the starting focus, right and then down lands on the second tile of the streaming
        // row.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        press();
    }

    /** The RetroArch tile: third in the emulators row. */
    private void pressRetroArch() throws Exception {
        // Two steps right from the starting focus reach the third tile of the emulators row.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        press();
    }

    private void press() throws Exception {
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // 20 rounds of 50 ms, about 1 s of frames, so the launch coroutine on other threads can
        // finish before the test checks its effects.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            frames();
        }
    }

    private File installCores() throws Exception {
        // The folder is created under filesDir so it exists on disk when it is handed over as the
        // cores package's nativeLibraryDir.
        File lib = new File(context.getFilesDir(), "cores-apk/lib/arm64");
        lib.mkdirs();
        install("com.welrobex.cores", lib);
        return lib;
    }

    @Test
    public void anInstalledStreamingAppStartsFromItsTileAfterTheBooster() throws Exception {
        // A cached app in the background, whose end frees 300 MB (HubBoosterTest's ActivityManager).
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L * 1048576L;
        // 4096 MiB in total and 1024 MiB free.
        memory.availMem = 1024L * 1048576L;
        shadowOf(manager).setMemoryInfo(memory);
        ActivityManager.RunningAppProcessInfo video = new ActivityManager.RunningAppProcessInfo("com.example.video", 100, new String[]{"com.example.video"});
        // A background process at IMPORTANCE_CACHED is the one the test expects to be ended before
        // the launch.
        video.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(video));
        // ended is a static list shared across tests, so it is cleared here and holds only this
        // test's calls.
        HubBoosterTest.FreeingActivityManager.ended.clear();
        install("com.valvesoftware.steamlink");
        start();
        pressSteamLink();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.valvesoftware.steamlink", started.getComponent().getPackageName());
        // Launching an app leaves the hub on its home route; only the missing-cores case navigates
        // away.
        assertEquals("home", activity.navController.getCurrentDestination().getRoute());
        assertEquals(Collections.singletonList("com.example.video"), HubBoosterTest.FreeingActivityManager.ended);
        // The expected toast is toast_boosted formatted with 300, the megabytes that ending the
        // cached process frees.
        assertEquals(context.getString(com.welrobex.R.string.toast_boosted, 300), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTileOfAnAppThatIsNotInstalledShowsTheToast() throws Exception {
        start();
        pressSteamLink();
        // With the package not installed, nothing is started and only the not-installed toast
        // shows.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(context.getString(com.welrobex.R.string.toast_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retroArchWithoutStorageAccessShowsTheToastAndOpensWhatOpenStorageSettingsPicks() throws Exception {
        installCores();
        // The emulator package requests READ_EXTERNAL_STORAGE but, with zero flags, does not hold
        // it, and the hub is not granted all-files access either.
        install("com.retroarch", null, Manifest.permission.READ_EXTERNAL_STORAGE);
        start();
        pressRetroArch();
        assertEquals("Разрешите RetroArch доступ к файлам и запустите игру снова", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // openStorageSettings' first pick: RetroArch's own launcher, where it asks for the access itself.
        assertEquals(new ComponentName("com.retroarch", "com.retroarch.MainActivity"), settings.getComponent());
    }

    @Test
    public void retroArchWithoutTheCoresPackOpensTheCoresPage() throws Exception {
        // The catalogue's cores entry names the package com.welrobex.cores, which is not installed
        // in this test.
        Files.write(new File(store.root, "api/store/game-apps.json").toPath(), ("{\"apps\":[{\"id\":\"cores\",\"identity\":"
                + "{\"officialName\":\"Cores\",\"packageNames\":[\"com.welrobex.cores\"]}}]}").getBytes(StandardCharsets.UTF_8));
        install("com.retroarch");
        start();
        // Waits up to about 2.5 s for the catalogue to reach the static cache, so the press finds
        // it loaded.
        for (int i = 0; i < 50 && GameStoreCatalog.cachedCatalog == null; i++) {
            Thread.sleep(50);
        }
        pressRetroArch();
        assertEquals(HubRoutes.ITEM, activity.navController.getCurrentDestination().getRoute());
        // The page is opened with the id "retroarch-cores", not the catalogue's "cores".
        assertEquals("retroarch-cores", activity.navController.getCurrentBackStackEntry().getArguments().getString("id"));
    }

    @Test
    public void retroArchWithTheCoresPackAndStorageAccessStartsRetroActivityFuture() throws Exception {
        // The hub's all-files access, on the primary volume (Robolectric lists no external dir by itself).
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        installCores();
        install("com.retroarch");
        start();
        pressRetroArch();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("com.retroarch", "com.retroarch.browser.retroactivity.RetroActivityFuture"), started.getComponent());
        // DATADIR is the dataDir given in install, and CONFIGFILE points into the hub's own folder
        // on external storage.
        assertEquals("/data/data/com.retroarch", started.getStringExtra("DATADIR"));
        assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "G-Game Hub/retroarch/com.retroarch.cfg").getPath(), started.getStringExtra("CONFIGFILE"));
    }
}
