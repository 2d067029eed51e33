/*
 * Starts MainActivity against the TvBoxHidHost shadow with one bonded box and connects the HID
 * manager to it. It then drives the Compose screens through ComposeScreen clicks, presses, touches
 * and drags, and checks the payloads the host recorded. Each check reads only the reports sent
 * after a saved size of host.sentReports, filtered by report id: 1 for the controller, 2 for the
 * remote keys and 3 for the touchpad. setUp must come first, because the proxy, the permission and
 * the bonded device have to exist when the activity first asks for them, and openController needs
 * an activity that startConnected has already connected.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import androidx.compose.ui.geometry.Rect;
import com.welrobex.gpad.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowChoreographer;

/** The remote, touchpad and controller screens, touched on the started app, send their reports to the TV box stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TvBoxHidHost.class, qualifiers = "w411dp-h891dp")
public class GpadControlsTest {
    private Application app;
    private BluetoothDevice tv;
    /**
     * Shadow of the proxy the adapter hands out; its sentReports list grows over the whole test,
     * which is why each check slices it from a saved size.
     */
    private TvBoxHidHost host;

    @Before
    public void setUp() {
        // The manager is a static singleton, so it is cleared to make startConnected build one on
        // this test's proxy rather than reuse one bound to an earlier test's.
        HidGamepadManager.instance = null;
        // frames come as the clock moves, so the layout menu's popup (polled every frame) lets the looper idle
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        tv = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(tv).setName("TV box");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(tv)));
        // The proxy is installed as the HID_DEVICE profile proxy before any activity exists, so
        // the app's profile lookup gets this shadowed proxy.
        BluetoothHidDevice proxy = TvBoxHidHost.newProxy();
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, proxy);
        host = TvBoxHidHost.of(proxy);
    }

    /**
     * Connects by address instead of through the home screen, with a 500 ms settle before and
     * after, so the connected state has reached the UI by the time the caller reads it.
     */
    private ActivityController<MainActivity> startConnected() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.idle(500);
        HidGamepadManager.Companion.getInstance(app).connectToAddress(tv.getAddress());
        ComposeScreen.idle(500);
        return controller;
    }

    /** Home, "Пульт", "Gamepad", and the phone turned as the controller asks. */
    private void openController(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        ComposeScreen.click(activity, "Пульт");
        ComposeScreen.click(activity, "Gamepad");
        // The new qualifiers take effect only when configurationChange applies them, and the 200
        // ms idle lets the recomposed layout settle before handlerBounds is read.
        RuntimeEnvironment.setQualifiers("w891dp-h411dp-land");
        controller.configurationChange();
        ComposeScreen.idle(200);
    }

    /** Report id's payloads sent from the index-th report on. */
    private List<byte[]> reports(int id, int from) {
        List<byte[]> reports = new ArrayList<>();
        // Slot 1 of each recorded entry is the report id and slot 2 is the payload; a from greater
        // than the list's size makes subList throw.
        for (Object[] sent : host.sentReports.subList(from, host.sentReports.size())) {
            if ((Integer) sent[1] == id) {
                reports.add((byte[]) sent[2]);
            }
        }
        return reports;
    }

    /**
     * Fails unless exactly one handler was found, so a layout that shows it twice or not at all is
     * caught here.
     */
    private static Rect only(List<Rect> found) {
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void controllerSendsFaceButtonsDpadAndStickAndKeepsTheChosenLayout() {
        ActivityController<MainActivity> controller = startConnected();
        MainActivity activity = controller.get();
        openController(controller);

        // XYAB: A at (0.5, 0.81) of the face-button box
        Rect face = only(ComposeScreen.handlerBounds(activity, FaceLayoutTouchHandler.class));
        // Payload layout as these checks read it: bytes 0-1 hold the button bits, with button 1 in
        // bit 0 of byte 0; byte 2 is the hat, 8 when centred; then come six little-endian 16-bit
        // axes at bytes 3, 5, 7, 9, 11 and 13.
        int sent = host.sentReports.size();
        ComposeScreen.touch(activity, face.getLeft() + 0.5f * face.getWidth(), face.getTop() + 0.81f * face.getHeight(), 100);
        List<byte[]> reports = reports(1, sent);
        // The press sets bit 0 of byte 0 (button 1) and the release returns to rest; at rest,
        // bytes 11-14 are 0x01 0x80 twice, which is -32767 for both triggers.
        assertEquals(2, reports.size());
        assertEquals(1, reports.get(0)[0]);
        assertArrayEquals(new byte[]{0, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, 1, (byte) 0x80, 1, (byte) 0x80}, reports.get(1));

        // START (button 12) and the L2 pill (button 9, its trigger full)
        sent = host.sentReports.size();
        ComposeScreen.press(activity, "START", 100);
        ComposeScreen.press(activity, "L2", 100);
        reports = reports(1, sent);
        // Each press gives a down report and an up report. START sets 8 in byte 1, which is bit 3,
        // button 12 counted from 1. L2's down report sets button 9 (bit 0 of byte 1) and puts 0xFF
        // 0x7F, which is 32767, in bytes 11-12.
        assertEquals(4, reports.size());
        assertEquals(8, reports.get(0)[1]);
        assertArrayEquals(new byte[]{0, 1, 8, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xFF, 0x7F, 1, (byte) 0x80}, reports.get(2));
        assertArrayEquals(reports.get(1), reports.get(3));

        // the D-pad's top: up (hat 0), then centred again
        Rect dpad = only(ComposeScreen.handlerBounds(activity, DpadTouchHandler.class));
        sent = host.sentReports.size();
        // A point centred horizontally and 10% down from the top falls on the up segment.
        ComposeScreen.touch(activity, dpad.getLeft() + dpad.getWidth() / 2, dpad.getTop() + dpad.getHeight() * 0.1f, 100);
        reports = reports(1, sent);
        assertEquals(2, reports.size());
        assertEquals(0, reports.get(0)[2]);
        assertEquals(8, reports.get(1)[2]);

        // the stick dragged to its right edge, then let go: full right, then centred
        Rect stick = only(ComposeScreen.handlerBounds(activity, StickOrGridTouchHandler.class));
        sent = host.sentReports.size();
        float middleX = (stick.getLeft() + stick.getRight()) / 2;
        float middleY = (stick.getTop() + stick.getBottom()) / 2;
        // Ending 50 px past the right edge checks that the deflection saturates: some step must
        // carry 0xFF 0x7F, which is 32767, in bytes 7-8, and after release the last report is back
        // at rest.
        ComposeScreen.drag(activity, middleX, middleY, stick.getRight() + 50, middleY, 5);
        reports = reports(1, sent);
        byte[] full = null;
        for (byte[] report : reports) {
            if (report[7] == (byte) 0xFF && report[8] == 0x7F) {
                full = report;
            }
        }
        assertNotNull("no report with the stick at the right", full);
        assertArrayEquals(new byte[]{0, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, 1, (byte) 0x80, 1, (byte) 0x80}, host.lastReport(1));

        // the layout menu: NES, and the left controls on to the stick alone, kept across a restart
        ComposeScreen.click(activity, "Авто · XYAB");
        ComposeScreen.clickInPopup("NES");
        assertEquals("NES", app.getSharedPreferences("gpad", 0).getString("face_mode", null));
        ComposeScreen.click(activity, "Крест + стик");
        assertEquals("STICK", app.getSharedPreferences("gpad", 0).getString("left_controls", null));
        // A full teardown plus a cleared singleton behaves as a fresh process, and the portrait
        // qualifiers undo the landscape turn so openController turns the phone again from the same
        // start.
        controller.pause().stop().destroy();
        HidGamepadManager.instance = null;
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-port");
        controller = startConnected();
        activity = controller.get();
        openController(controller);
        // The dump is the failure message, so a failing run prints the UI tree.
        assertTrue(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, "Авто").isEmpty());
        assertFalse(ComposeScreen.nodes(activity, "NES").isEmpty());
        // NES: TA at (0.71, 0.29) sends Y (button 5)
        face = only(ComposeScreen.handlerBounds(activity, FaceLayoutTouchHandler.class));
        sent = host.sentReports.size();
        // The 16 expected in byte 0 is bit 4, which is button 5 counted from 1.
        ComposeScreen.touch(activity, face.getLeft() + 0.71f * face.getWidth(), face.getTop() + 0.29f * face.getHeight(), 100);
        reports = reports(1, sent);
        assertEquals(16, reports.get(0)[0]);
        // the stick alone is the left stick
        assertFalse(ComposeScreen.nodes(activity, "Стик").isEmpty());
        // With the STICK setting there is no D-pad handler, and the remaining stick handler feeds
        // the first pair of axes.
        assertTrue(ComposeScreen.handlerBounds(activity, DpadTouchHandler.class).isEmpty());
        stick = only(ComposeScreen.handlerBounds(activity, StickOrGridTouchHandler.class));
        middleX = (stick.getLeft() + stick.getRight()) / 2;
        middleY = (stick.getTop() + stick.getBottom()) / 2;
        sent = host.sentReports.size();
        // Dragging 50 px above the top must at some step put 0x01 0x80, which is -32767, in bytes
        // 5-6.
        ComposeScreen.drag(activity, middleX, middleY, middleX, stick.getTop() - 50, 5);
        boolean up = false;
        for (byte[] report : reports(1, sent)) {
            up |= report[5] == 1 && report[6] == (byte) 0x80;
        }
        assertTrue("no report with the left stick up", up);
    }

    @Test
    public void remoteKeysSendTheirUsageWhilePressed() {
        MainActivity activity = startConnected().get();
        ComposeScreen.click(activity, "Пульт");
        int sent = host.sentReports.size();
        // A 200 ms press sends exactly two report-2 payloads: the key's two bytes while it is
        // held, and RemoteKey.DEFAULT_REPORT on release.
        ComposeScreen.press(activity, "Громче", 200);
        List<byte[]> reports = reports(2, sent);
        assertEquals(2, reports.size());
        assertArrayEquals(new byte[]{(byte) 0xE9, 0}, reports.get(0));
        assertArrayEquals(RemoteKey.DEFAULT_REPORT, reports.get(1));

        // the arrows and OK of the "Кнопки" tab
        ComposeScreen.click(activity, "Кнопки");
        ComposeScreen.layout(activity);
        sent = host.sentReports.size();
        ComposeScreen.press(activity, "OK", 200);
        reports = reports(2, sent);
        assertEquals(2, reports.size());
        assertArrayEquals(new byte[]{0x41, 0}, reports.get(0));
        assertArrayEquals(RemoteKey.DEFAULT_REPORT, reports.get(1));
    }

    @Test
    public void pressingTheRemoteTitleConnectsTheLastBox() {
        MainActivity activity = startConnected().get();
        ComposeScreen.click(activity, "Пульт");
        // Unplugging from the host side drops the link without the app asking for it; the title
        // click must then add a second connect call to the same box after the one startConnected
        // made.
        host.unplug(tv);
        ComposeScreen.idle(200);
        ComposeScreen.click(activity, "Нажмите для подключения");
        ComposeScreen.idle(200);
        assertEquals(Arrays.asList(tv, tv), host.connectCalls);
        assertFalse(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, "Пульт подключён").isEmpty());
    }

    @Test
    public void touchpadDragMovesThePointerAndATapClicks() {
        MainActivity activity = startConnected().get();
        ComposeScreen.click(activity, "Пульт");
        // the first "Тачпад" is the tab, the second the panel's own text, in its middle
        Rect pad = ComposeScreen.nodes(activity, "Тачпад").get(1).getBoundsInRoot();
        float x = pad.getLeft() + pad.getWidth() / 2;
        float y = pad.getTop() + pad.getHeight() / 2;
        int sent = host.sentReports.size();
        // Two steps, each 150 px right and 15 px down; a delta is a signed byte, so a step can
        // take more than one report, but the sums must still come to exactly 300 and 30.
        ComposeScreen.drag(activity, x - 150, y, x + 150, y + 30, 2);
        List<byte[]> reports = reports(3, sent);
        int dx = 0;
        int dy = 0;
        for (byte[] report : reports) {
            // Byte 0 is the button state and must stay 0 for the whole drag.
            assertEquals(0, report[0]);
            dx += report[1];
            dy += report[2];
        }
        // the first move is past the touch slop: 150 px goes out as 127 and 23
        assertArrayEquals(new byte[]{0, 127, 15, 0}, reports.get(0));
        assertEquals(300, dx);
        assertEquals(30, dy);
        // a diagonal and a vertical drag: the scrolling screen leaves them to the pad, every step sent
        assertArrayEquals(new int[]{4, -240, -100}, drag(activity, x + 120, y + 50, x - 120, y - 50));
        assertArrayEquals(new int[]{4, 0, 120}, drag(activity, x, y - 60, x, y + 60));

        // a tap: button up, button down, and up again 80 ms later
        sent = host.sentReports.size();
        // The 100 ms idle after a 20 ms touch covers the delayed release; the first report, index
        // 0, is the button-up report and is not compared.
        ComposeScreen.touch(activity, x, y, 20);
        ComposeScreen.idle(100);
        reports = reports(3, sent);
        assertEquals(3, reports.size());
        assertArrayEquals(new byte[]{1, 0, 0, 0}, reports.get(1));
        assertArrayEquals(new byte[]{0, 0, 0, 0}, reports.get(2));

        // three quick taps, 130 ms apart, click three times
        sent = host.sentReports.size();
        // Counting only the button-down reports allows any number of up or move reports between
        // the taps.
        for (int i = 0; i < 3; i++) {
            ComposeScreen.touch(activity, x, y, 30);
        }
        int clicks = 0;
        for (byte[] report : reports(3, sent)) {
            clicks += report[0] == 1 ? 1 : 0;
        }
        assertEquals(3, clicks);
    }

    /** Drags on the touchpad in 4 steps: the number of pointer reports and their summed dx, dy. */
    private int[] drag(MainActivity activity, float x0, float y0, float x1, float y1) {
        int sent = host.sentReports.size();
        ComposeScreen.drag(activity, x0, y0, x1, y1, 4);
        int[] sum = new int[3];
        for (byte[] report : reports(3, sent)) {
            sum[0]++;
            sum[1] += report[1];
            sum[2] += report[2];
        }
        return sum;
    }
}
