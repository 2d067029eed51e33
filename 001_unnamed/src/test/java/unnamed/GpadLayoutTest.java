/*
 * Drives the started activity to the controller screen in a landscape configuration. The stubbed
 * TV box then pushes a face layout over the manager's layout server socket, and the test waits for
 * the controller to show it. The face-layout label moves from the automatic XYAB default to SEGA
 * 6, and the choice is saved to the gpad preferences, so both the screen and storage are checked.
 * The HID host and the RFCOMM socket are shadowed by TvBoxHidHost and TvBoxRfcomm, so no real
 * Bluetooth is involved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.welrobex.gpad.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

import stubs.TvBoxRfcomm;

/** The box tells the controller which face layout its game wants, over the "G-Pad layout" service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land", shadows = {TvBoxHidHost.class, TvBoxRfcomm.Socket.class})
public class GpadLayoutTest {
    @Test
    public void layoutSentByTheBoxMovesTheControllersFaceLayout() throws Exception {
        // Clears the shared manager so that the activity builds a new one from this test's
        // Bluetooth setup.
        HidGamepadManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tv = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(tv).setName("TV box");
        // One bonded device named "TV box" gives the app a host to list.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(tv)));
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, TvBoxHidHost.newProxy());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeScreen.idle(500);
        ComposeScreen.layout(activity);
        ComposeScreen.click(activity, "Gamepad");
        ComposeScreen.idle(200);
        assertFalse(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, "Авто · XYAB").isEmpty());

        HidGamepadManager manager = HidGamepadManager.Companion.getInstance(app);
        // The trailing newline ends the layout name, and the value later saved is "SEGA6" without
        // it.
        TvBoxRfcomm.sendLayout(manager.layoutServerSocket, tv, "SEGA6\n".getBytes(StandardCharsets.UTF_8));
        // The layout arrives off the test thread, so the screen is polled for up to 10 s, with
        // Compose idled between checks.
        long end = System.currentTimeMillis() + 10000;
        while (ComposeScreen.nodes(activity, "Авто · SEGA 6").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ComposeScreen.idle(50);
        }
        assertFalse(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, "Авто · SEGA 6").isEmpty());
        assertEquals("SEGA6", app.getSharedPreferences("gpad", 0).getString("face_layout", null));
    }
}
