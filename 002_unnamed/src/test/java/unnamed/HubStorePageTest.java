/*
 * Drives the item page of the started hub with the D-pad and clicks, against a local StoreServer
 * and Robolectric's package installer. openArtemis publishes a one-app catalogue with a chosen
 * SHA-256, starts the activity and opens the tile. After that the tests click Install and poll
 * frames while the catalogue and the download run on IO threads. InstallerSession captures the
 * status receiver from commit, and installerAnswersInstalled answers through it as the installer
 * would. The static receiver and the server's stallAfter control the timing, so setUp resets the
 * receiver and each test releases the stall itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import com.welrobex.MainActivity;
import java.io.File;
import java.security.MessageDigest;
import java.util.Random;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;
import stubs.StoreServer;

/**
 * The store's item page from the started hub: the Artemis tile opens it with the store's version,
 * size and "not installed"; Install downloads the APK from the store stand-in, checks it and hands it
 * to the package installer, after which the page offers Open; a wrong SHA-256 fails with its
 * message; without permission to install apps the settings screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = HubStorePageTest.InstallerSession.class)
public class HubStorePageTest {
    /** Robolectric's session, whose commit keeps the installer's status receiver for the answer the test gives. */
    @Implements(PackageInstaller.Session.class)
    public static class InstallerSession extends ShadowPackageInstaller.ShadowSession {
        /**
         * Static so the test thread can read what commit received on another thread; setUp clears
         * it because it outlives a single test.
         */
        static IntentSender committed;

        @Implementation
        @Override
        protected void commit(IntentSender statusReceiver) {
            // super.commit is not called, so no install result arrives until the test sends one
            // through this receiver.
            committed = statusReceiver;
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private StoreServer store;
    private MainActivity activity;
    /**
     * Filled with seed 7 in setUp, so every test serves the same 600000 bytes and sha(apk) is the
     * matching digest.
     */
    private final byte[] apk = new byte[600_000];

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        InstallerSession.committed = null;
        store = HubStore.start(tmp.newFolder("store"));
        new Random(7).nextBytes(apk);
        File served = new File(store.root, "apps/artemis.apk");
        HubStore.write(served, apk);
    }

    @After
    public void tearDown() {
        store.close();
    }

    private void openArtemis(String sha256) throws Exception {
        // The listed size is 600000, the served file's length, and the SHA-256 comes from the
        // caller, so a test can make the check pass or fail.
        HubStore.write(new File(store.root, "api/store/game-apps.json"), "{\"apps\":[{\"id\":\"artemis\",\"identity\":{\"officialName\":\"Artemis\","
                + "\"packageNames\":[\"com.limelight.noir\"]},\"release\":{\"versionName\":\"6.1\",\"directDownloads\":"
                + "[{\"url\":\"" + store.origin() + "/apps/artemis.apk\",\"sha256\":\"" + sha256 + "\",\"size\":600000}]}}]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // UI dispatcher and frames must run before the key presses, or the home screen has not yet
        // composed a focus target.
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.frames(activity);
        // From the starting focus, down and then OK reaches and presses the tile that opens this
        // item page.
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor("6.1");
        shows("Artemis");
        // 600000 bytes / 1024 is about 585.9, and the page is expected to show "585 КБ".
        shows("585 КБ");
        shows("Можно установить");
    }

    private void shows(String text) {
        assertFalse("no \"" + text + "\" on:\n" + ComposeScreen.dump(activity), ComposeScreen.nodes(activity, text).isEmpty());
    }

    /** Frames until text shows: the catalogue and the download run on the IO threads. */
    private void waitFor(String text) throws InterruptedException {
        // Up to 60 rounds of 50 ms, about 3 s, each followed by frames; after that, shows fails
        // with the screen dump in its message.
        for (int i = 0; i < 60 && ComposeScreen.nodes(activity, text).isEmpty(); i++) {
            Thread.sleep(50);
            ComposeScreen.frames(activity);
        }
        shows(text);
    }

    private static String sha(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private void waitForTheInstallerSession() throws InterruptedException {
        // This loop has no assertion; if commit never comes, committed stays null and the next
        // step fails when it uses the receiver.
        for (int i = 0; i < 60 && InstallerSession.committed == null; i++) {
            Thread.sleep(50);
            ComposeScreen.frames(activity);
        }
    }

    /** The package installer's answer: installed; the page then offers Open. */
    private void installerAnswersInstalled() throws Exception {
        // A STATUS_SUCCESS extra is sent through the captured IntentSender, the same answer the
        // installer would give after installing.
        InstallerSession.committed.sendIntent(context, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        waitFor("Открыть");
        shows("Установлено");
    }

    @Test
    public void installDownloadsChecksAndHandsTheApkToTheInstallerThenOffersOpen() throws Exception {
        // Permission to install apps is granted so Install goes straight to the download; the last
        // test turns it off.
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        openArtemis(sha(apk));
        // The server is held after 300000 bytes, half the file, so the progress row stays on
        // screen long enough to check it; -1 further on releases the transfer.
        store.stallAfter = 300_000;

        ComposeScreen.click(activity, "Установить");
        // Half the file in, the page shows the progress with Cancel.
        waitFor("из 585 КБ");
        shows("Отменить");
        store.stallAfter = -1;
        waitForTheInstallerSession();
        PackageInstaller.SessionInfo session = context.getPackageManager().getPackageInstaller().getAllSessions().get(0);
        assertEquals("com.limelight.noir", session.getAppPackageName());
        // A plain GET with no Range, since no partial file existed for this package before.
        assertTrue(store.requests.contains("GET /apps/artemis.apk"));

        installerAnswersInstalled();
    }

    @Test
    public void cancelStopsTheDownloadAndASecondInstallEndsInstalled() throws Exception {
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        openArtemis(sha(apk));
        store.stallAfter = 300_000;
        ComposeScreen.click(activity, "Установить");
        waitFor("Отменить");

        // Cancel has the focus while the download runs: OK on the remote.
        ComposeScreen.key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor("Установить");
        // The download thread lets go of its connection once it sees the cancel.
        for (int i = 0; i < 60 && Assertions.connection != null; i++) {
            Thread.sleep(50);
        }
        assertEquals(null, Assertions.connection);
        // The cancelled download never opened an installer session.
        assertTrue(context.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());

        // Install again on the same page: the Cancel's answer does not reach this install.
        store.stallAfter = -1;
        // The stall is off, so this second install runs to completion on the same page and has to
        // end as installed despite the earlier cancel.
        ComposeScreen.click(activity, "Установить");
        waitForTheInstallerSession();
        installerAnswersInstalled();
    }

    @Test
    public void aWrongSha256FailsWithItsMessage() throws Exception {
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        // The served file never has the digest of a single byte, so the download finishes and then
        // fails its check.
        openArtemis(sha(new byte[]{1}));

        ComposeScreen.click(activity, "Установить");
        waitFor("Файл повреждён (не совпала контрольная сумма)");
        shows("Попробовать ещё раз");
    }

    @Test
    public void withoutPermissionToInstallAppsTheSettingsScreenOpens() throws Exception {
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(false);
        // The same action and package: URI that the test expects the hub to start are registered
        // with a resolving activity in Robolectric's package manager.
        Intent settings = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", android.net.Uri.parse("package:" + context.getPackageName()));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "ManageUnknownSources";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(settings, settingsApp);
        openArtemis(sha(apk));

        ComposeScreen.click(activity, "Установить");

        // The click runs on the test thread, so the started settings intent is there at once, with
        // no polling.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", started.getAction());
        assertEquals("package:" + context.getPackageName(), started.getDataString());
        shows("Разрешите хабу устанавливать приложения и нажмите «Установить» ещё раз");
        // No request under /apps/ was made, so without permission the download never starts.
        assertTrue(store.requests.stream().noneMatch(r -> r.startsWith("GET /apps/")));
    }
}
