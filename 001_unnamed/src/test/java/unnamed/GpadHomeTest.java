/*
 * Starts MainActivity as a fresh process against the TvBoxHidHost shadow and checks the home
 * screen's texts and the host's connect calls. Each start() replaces the manager singleton and the
 * profile proxy, so host always refers to the newest proxy, and its connectCalls hold only what
 * that start did. Conditions such as a denied permission, a disabled adapter or an extra paired
 * box must be set before start(), because the activity reads them while it is built.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;

import com.welrobex.gpad.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import com.welrobex.gpad.hid.GamepadService;

/** The home screen as a new user meets it: the connection state, the paired box to press, "Разрешить". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TvBoxHidHost.class, qualifiers = "w411dp-h891dp")
public class GpadHomeTest {
    private Application app;
    private BluetoothAdapter adapter;
    private BluetoothDevice tv;
    private TvBoxHidHost host;
    /**
     * Kept so that a test can tear down the activity its last start() built.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Called before any activity is built in each test.
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.forgetViewModelFactory();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        tv = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(tv).setName("TV box");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(tv)));
    }

    @After
    public void tearDown() {
        // The activity starts GamepadService, and these statics outlive the test, so they are
        // reset.
        GamepadService.isRunning = false;
        GamepadService.stopListener = null;
    }

    /** A new process: a fresh manager, and a HID stack that has not seen the app yet. */
    private MainActivity start() {
        // Drops the singleton and installs a new proxy, so the manager registers again with a host
        // that has not seen it.
        HidGamepadManager.instance = null;
        BluetoothHidDevice proxy = TvBoxHidHost.newProxy();
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, proxy);
        host = TvBoxHidHost.of(proxy);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeScreen.idle(500);
        return controller.get();
    }

    private static void assertShows(MainActivity activity, String text) {
        // On failure the message includes the full UI dump, to show which texts appeared instead.
        assertFalse("no \"" + text + "\" on:\n" + ComposeScreen.dump(activity), ComposeScreen.nodes(activity, text).isEmpty());
    }

    @Test
    public void connectsToTheBoxPressedOnHomeAndAgainOnTheNextStart() {
        MainActivity activity = start();
        assertShows(activity, "Выберите приставку");
        ComposeScreen.click(activity, "TV box");
        assertShows(activity, "Подключено: TV box");
        // Pressing the box makes exactly one connect call.
        assertEquals(Collections.singletonList(tv), host.connectCalls);

        // the user closes the app and opens it again
        activity.finish();
        controller.pause().stop().destroy();
        activity = start();
        // host now belongs to the second start's proxy, so this one call is a reconnect that start
        // made by itself to the box pressed before.
        assertEquals(Collections.singletonList(tv), host.connectCalls);
        assertShows(activity, "Подключено: TV box");
    }

    @Test
    public void pressingAnotherBoxLeavesTheFirstAndConnectsToIt() {
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(other).setName("Second box");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(tv, other)));
        // Seeding last_host makes start() connect to tv without any press.
        app.getSharedPreferences("gpad", 0).edit().putString("last_host", tv.getAddress()).apply();
        MainActivity activity = start();
        assertShows(activity, "Подключено: TV box");

        ComposeScreen.click(activity, "Second box");
        ComposeScreen.idle(800);
        assertShows(activity, "Подключено: Second box");
        // The automatic call to tv comes first, then one to the pressed box, and tv is left
        // disconnected.
        assertEquals(Arrays.asList(tv, other), host.connectCalls);
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, host.getConnectionState(tv));
    }

    @Test
    public void showsEachOtherStateFromItsCause() {
        // Each cause is set just before its own start() and undone right after, so every case sees
        // only its own cause.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        assertShows(start(), "Нужно разрешение на Bluetooth");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);

        shadowOf(adapter).setEnabled(false);
        assertShows(start(), "Bluetooth выключен");
        shadowOf(adapter).setEnabled(true);

        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertShows(start(), "Bluetooth HID не поддерживается на этом телефоне");
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);

        // This case cannot use start(), which installs a fresh proxy: refuseRegister has to be set
        // on the proxy before the activity builds and registers.
        HidGamepadManager.instance = null;
        BluetoothHidDevice proxy = TvBoxHidHost.newProxy();
        TvBoxHidHost.of(proxy).refuseRegister = true;
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, proxy);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The clock is moved 11 s ahead before the error text is checked.
        ComposeScreen.idle(11000);
        assertShows(activity, "Ошибка Bluetooth");
    }

    @Test
    public void allowAsksForBluetoothConnectAndGrantingMakesItReady() {
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity activity = start();
        ComposeScreen.click(activity, "Разрешить");
        // Robolectric only records the request; after the grant, onRequestPermissionsResult is
        // called by hand to play the system dialog's answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ComposeScreen.idle(500);
        assertShows(activity, "Выберите приставку");
    }
}
