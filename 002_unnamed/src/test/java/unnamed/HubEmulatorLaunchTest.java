/*
 * Robolectric tests of launching ROMs in external emulators. Each test installs fake emulator
 * packages, writes ROM, config and playlist files under emulated external storage, calls
 * EmulatorLauncher.launchGame or GameLauncher.launch, and checks the LaunchResult, the started
 * intent and the files rewritten on disk. setUp registers that storage as the primary volume, so
 * content URIs and paths resolve against it. The cases cover the PSP emulator through a content
 * URI with ini merging, its folder watch, the NES emulator with a generated config, each
 * missing-prerequisite result, and the NES layout sent to a bonded phone through the shadowed
 * RFCOMM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import stubs.GpadPhoneRfcomm;

/** A ROM pressed in My Games starts in its emulator with the hub's settings, or says what is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpadPhoneRfcomm.class)
public class HubEmulatorLaunchTest {
    private Application app;
    /**
     * Root of primary external storage; ROMs under it are expected to map to the external root of
     * the files authority.
     */
    private File sd;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sd = Environment.getExternalStorageDirectory();
        // Adds sdcard as an external dir and a primary, mounted volume over sd, so storage lookups
        // find a volume that contains the test's files.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", sd, "Память", Process.myUserHandle(), "mounted").setIsPrimary(true).build());
    }

    private static File write(File file, String text) throws Exception {
        // Creates the parent folders first; Files.write replaces any file that already exists.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void install(String pkg, long versionCode, File nativeLibraryDir, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.22.3";
        // Only versionCode differs between installs of one package; the missing-piece test shows
        // that 2 is rejected as old cores and 3 is accepted.
        info.setLongVersionCode(versionCode);
        // A call without permissions leaves requestedPermissions null, not an empty array.
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        info.requestedPermissionsFlags = new int[permissions.length]; // requested, none granted
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.targetSdkVersion = 29;
        info.applicationInfo.dataDir = "/data/data/" + pkg;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        // null for emulators that have no native library folder; only installCores passes one.
        info.applicationInfo.nativeLibraryDir = nativeLibraryDir != null ? nativeLibraryDir.getPath() : null;
        // A second install of the same package name is relied on to replace the first, which is
        // how installCores(3) replaces version 2.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The cores pack at a version, its library folder holding the NES cores. */
    private File installCores(long versionCode) throws Exception {
        // Lives under the app's files dir, not external storage; libretro_directory and the
        // LIBRETRO extra must point into this folder.
        File lib = new File(app.getFilesDir(), "cores-apk/lib/arm64");
        write(new File(lib, "libfceumm_libretro_android.so"), "core");
        write(new File(lib, "libnestopia_libretro_android.so"), "core");
        install("com.welrobex.cores", versionCode, lib);
        return lib;
    }

    @Test
    public void pspIsoOpensInPpssppThroughTheFileProviderWithItsIniAndControlsMerged() throws Exception {
        // The PSP emulator is installed with no native library folder.
        install("org.ppsspp.ppsspp", 1, null);
        File rom = write(new File(sd, "Games/PSP/game.iso"), "iso");
        // Starts with FillAudioGaps False; after the launch the Sound section must read True, with
        // AudioSyncMode 0 added.
        File ini = write(new File(sd, "PSP/SYSTEM/ppsspp.ini"), "[Sound]\nFillAudioGaps = False\n");
        // The existing Cross binding 1-52 must survive, with 10-96 appended after a comma and the
        // other buttons added below it.
        File controls = write(new File(sd, "PSP/SYSTEM/controls.ini"), "[ControlMapping]\nCross = 1-52\n");

        assertEquals(LaunchResult.OK, EmulatorLauncher.launchGame(app, new unnamed.Config(rom, ApkSpec.PSP)));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("org.ppsspp.ppsspp", intent.getPackage());
        // A ROM on primary storage maps to the external root of the files authority and keeps its
        // relative path Games/PSP/game.iso.
        assertEquals("content://com.welrobex.files/external/Games/PSP/game.iso", intent.getDataString());
        // The emulator gets only read access to the URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("[Sound]\nFillAudioGaps = True\nAudioSyncMode = 0\n", read(ini));
        assertEquals("[ControlMapping]\nCross = 1-52,10-96\nCircle = 10-97\nSquare = 10-99\nTriangle = 10-100\n"
                + "Start = 10-108\nSelect = 10-109\nPause = 10-110\n", read(controls));
        // The launch stamps launched_at in ppsspp_watch, which the folder-watch test later sets
        // and reads back.
        assertTrue(app.getSharedPreferences("ppsspp_watch", 0).getLong("launched_at", 0) > 0);

        // A ROM on a removable volume gets its URI too
        File stick = write(new File(app.getCacheDir(), "usb/PSP/other.iso"), "iso");
        assertEquals(LaunchResult.OK, EmulatorLauncher.launchGame(app, new unnamed.Config(stick, ApkSpec.PSP)));
        // Off primary storage, the URI uses the root prefix followed by the file's full canonical
        // path.
        assertEquals("content://com.welrobex.files/root" + stick.getCanonicalPath(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void pspWatchReportsLostAccessWhenPpssppNeverReadItsFolder() throws Exception {
        install("org.ppsspp.ppsspp", 1, null);
        File rom = write(new File(sd, "PSP/GAME/game.iso"), "iso");
        File ini = write(new File(sd, "PSP/SYSTEM/ppsspp.ini"), "[Sound]\n");
        // GameLauncher.launch also records a play under the ROM's absolute path in game_stats.
        assertEquals(LaunchResult.OK, GameLauncher.launch(app, new unnamed.Config(rom, ApkSpec.PSP)));
        assertTrue(new org.json.JSONObject(app.getSharedPreferences("game_stats", 0).getString("plays", "{}")).has(rom.getAbsolutePath()));

        // 20 s later: nothing read the folder (no last_access), and PPSSPP left its ini as the hub wrote it
        long launchedAt = System.currentTimeMillis() - 20000;
        // commit writes synchronously, so the value is stored before the coroutine reads it.
        app.getSharedPreferences("ppsspp_watch", 0).edit().putLong("launched_at", launchedAt).commit();
        // The ini's mtime is set to a second before launchedAt, so the file looks untouched since
        // the launch.
        ini.setLastModified(launchedAt - 1000);

        // Runs the watch coroutine on the IO dispatcher and blocks until it returns; TRUE means
        // access was lost.
        Object lost = BuildersKt.runBlocking(Dispatchers.getIO(), new PspFolderWatchCoroutine(app, null, (byte) 0));
        assertEquals(Boolean.TRUE, lost);
        // Reading 0 against a default of -1 shows that the watch rewrote the key to 0 rather than
        // removing it.
        assertEquals(0, app.getSharedPreferences("ppsspp_watch", 0).getLong("launched_at", -1));
    }

    @Test
    public void nesRomStartsRetroActivityFutureWithTheWrittenConfigAndFixesOldPlaylists() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Version 5 is above the 2-to-3 threshold that eachMissingPieceGivesItsResult shows.
        File cores = installCores(5);
        install("com.retroarch", 1, null);
        File rom = write(new File(sd, "Games/NES/mario.nes"), "nes");
        // The playlist's core_path points at an old install path; after the launch it must point
        // into the current cores folder.
        File playlist = write(new File(sd, "RetroArch/playlists/Nintendo - Nintendo Entertainment System.lpl"),
                "{\n  \"items\": [\n    {\n      \"path\": \"/x/mario.nes\",\n"
                        + "      \"core_path\": \"/data/app/com.welrobex.cores-Ab1/lib/arm64/libfceumm_libretro_android.so\",\n"
                        + "      \"core_name\": \"FCEUmm\",\n      \"db_name\": \"Nintendo - Nintendo Entertainment System.lpl\"\n    }\n  ]\n}\n");

        assertEquals(LaunchResult.OK, EmulatorLauncher.launchGame(app, new unnamed.Config(rom, ApkSpec.NES)));

        Intent intent = shadowOf(app).getNextStartedActivity();
        // The activity is started by explicit component, not by an action.
        assertEquals("com.retroarch.browser.retroactivity.RetroActivityFuture", intent.getComponent().getClassName());
        assertEquals("com.retroarch", intent.getComponent().getPackageName());
        assertEquals(rom.getAbsolutePath(), intent.getStringExtra("ROM"));
        // Both NES cores are installed, yet fceumm is expected.
        assertEquals(new File(cores, "libfceumm_libretro_android.so").getAbsolutePath(), intent.getStringExtra("LIBRETRO"));
        // The config is written to the hub's own folder on sd and passed to the emulator through
        // the CONFIGFILE extra.
        File cfg = new File(sd, "G-Game Hub/retroarch/com.retroarch.cfg");
        assertEquals(cfg.getAbsolutePath(), intent.getStringExtra("CONFIGFILE"));
        String text = read(cfg);
        assertTrue(text, text.contains("libretro_directory = \"" + cores.getAbsolutePath() + "\"\n"));
        assertTrue(text, text.contains("assets_directory = \"/data/data/com.retroarch/assets\"\n"));
        assertTrue(text, text.contains("video_shader_enable = \"true\"\n"));
        // A global shader preset must reference the sharp-bilinear preset inside the emulator's
        // data dir.
        assertEquals("#reference \"/data/data/com.retroarch/shaders/shaders_glsl/interpolation/sharp-bilinear-2x-prescale.glslp\"\n",
                read(new File(sd, "G-Game Hub/retroarch/global.glslp")));
        assertTrue(read(new File(sd, "G-Game Hub/retroarch/retroarch-core-options.cfg")).contains("nestopia_overscan_h_left = \"8\"\n"));

        String fixed = read(playlist);
        // The match covers the core_name line that follows, so the rewrite must keep the file's
        // layout and its neighbouring keys.
        assertTrue(fixed, fixed.contains("\"core_path\": \"" + cores.getAbsolutePath() + "/libfceumm_libretro_android.so\",\n      \"core_name\": \"FCEUmm\""));
    }

    @Test
    public void eachMissingPieceGivesItsResult() throws Exception {
        File rom = write(new File(sd, "Games/NES/mario.nes"), "nes");
        unnamed.Config game = new unnamed.Config(rom, ApkSpec.NES);

        // No emulator, no cores, old cores: no toast (My Games opens their store page).
        assertEquals(LaunchResult.NO_EMULATOR, GameLauncher.launch(app, game));
        // READ_EXTERNAL_STORAGE is requested with zero flags, so the emulator asks for storage but
        // has not been granted it.
        install("com.retroarch", 1, null, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(LaunchResult.NO_CORES, GameLauncher.launch(app, game));
        installCores(2);
        assertEquals(LaunchResult.OLD_CORES, GameLauncher.launch(app, game));
        // None of the first three results may show a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        installCores(3);
        // With cores at version 3 accepted, the only gap left is the ungranted storage permission.
        assertEquals(LaunchResult.NO_EMULATOR_STORAGE, GameLauncher.launch(app, game));
        assertEquals("Разрешите RetroArch доступ к файлам и запустите игру снова", ShadowToast.getTextOfLatestToast());
        // That result opens the emulator's app-details page in settings instead of the game.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.retroarch", settings.getDataString());
        // Only the settings intent was started; no emulator activity followed it.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBondedGpadPhoneReceivesTheNesLayout() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Two bonded devices, and only the phone gets a smartphone class, so the send must choose
        // it and skip the speaker.
        BluetoothDevice phone = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        BluetoothDevice speaker = ShadowBluetoothDevice.newInstance("00:11:22:33:44:77");
        shadowOf(phone).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.PHONE_SMART)));
        shadowOf(adapter).setBondedDevices(new HashSet<>(java.util.Arrays.asList(phone, speaker)));
        // received is static on the stub class, so it is cleared before the launch.
        GpadPhoneRfcomm.received.clear();

        // The launch result is ignored here; only the layout that reaches the phone is checked.
        EmulatorLauncher.launchGame(app, new unnamed.Config(write(new File(sd, "mario.nes"), "nes"), ApkSpec.NES));

        // The send happens off this thread, so the test waits up to 5 s for the first message.
        long end = System.currentTimeMillis() + 5000;
        while (GpadPhoneRfcomm.received.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The extra 100 ms gives a duplicate send time to arrive, so the single-element check
        // would catch it.
        Thread.sleep(100);
        assertEquals(Collections.singletonList(ControllerType.NES), GpadPhoneRfcomm.received);
    }
}
