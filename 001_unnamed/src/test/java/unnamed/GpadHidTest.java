/*
 * Drives HidGamepadManager directly, with no activity, against the TvBoxHidHost shadow; start()
 * marks it registered and lets update() and the main looper bring it to READY. The tests then read
 * what the host recorded: the SDP descriptors, the replies and errors to its requests, and the
 * sent reports. readInputs walks the HID report descriptor's short items the way a host parser
 * does, so if ReportState's fields and its descriptor fall out of step, the test fails.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The G-Pad as a Bluetooth HID device, driven as MainActivity drives it, against the TV box stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TvBoxHidHost.class)
public class GpadHidTest {
    private Application app;
    private BluetoothAdapter adapter;
    private BluetoothDevice tv;
    private TvBoxHidHost host;

    @Before
    public void setUp() {
        // The static singleton is cleared so that getInstance builds a manager on this test's
        // proxy.
        HidGamepadManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        tv = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(tv).setName("TV box");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(tv)));
        BluetoothHidDevice proxy = TvBoxHidHost.newProxy();
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, proxy);
        host = TvBoxHidHost.of(proxy);
    }

    private HidGamepadManager start() {
        HidGamepadManager manager = HidGamepadManager.Companion.getInstance(app);
        // registered is set by hand before update(), and idling the main looper runs anything
        // update() posted before the state is read.
        manager.registered = true;
        manager.update();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void registersWithTheThreeReportsAndIsReady() {
        HidGamepadManager manager = start();
        assertEquals(ConnectionState.READY, manager.state.getValue());
        byte[] descriptor = host.sdp.getDescriptors();
        // The SDP descriptor is the three report descriptors back to back, ReportState's first, as
        // the 80-byte prefix check confirms.
        assertEquals(80 + RemoteKey.DESCRIPTOR.length + ReportDescriptor.BYTES.length, descriptor.length);
        assertArrayEquals(ReportState.DESCRIPTOR, Arrays.copyOf(descriptor, 80));
    }

    @Test
    public void answersTheHostsRequestsAndUnplugs() {
        HidGamepadManager manager = start();
        manager.connectToAddress(tv.getAddress());
        // The host asks for input report 3 with size 4 and writes output report 1. The first must
        // be answered with four zero bytes; the second must be refused, with 3 in slot 1 of the
        // recorded error.
        host.getReport(tv, BluetoothHidDevice.REPORT_TYPE_INPUT, (byte) 3, 4);
        host.setReport(tv, BluetoothHidDevice.REPORT_TYPE_OUTPUT, (byte) 1, new byte[]{1});
        host.unplug(tv);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0, 0, 0, 0}, (byte[]) host.replies.get(0)[3]);
        assertEquals((byte) 3, host.errors.get(0)[1]);
        // After the unplug the manager stays READY and has no connected device.
        assertEquals(ConnectionState.READY, manager.state.getValue());
        assertNull(manager.connectedDevice.getValue());
    }

    /** Throttled reports: at most one per 10 ms; what changes within the window is sent once, the last state. */
    @Test
    public void throttledReportsSendTheLastStateAfterTenMilliseconds() {
        HidGamepadManager manager = start();
        manager.connectToAddress(tv.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        int before = host.sentReports.size();
        // The first change goes out at once; the next two fall inside the 10 ms window and are
        // merged into one report.
        manager.applyReport(state -> { ((ReportState) state).leftX = 100; return null; }, true);
        manager.applyReport(state -> { ((ReportState) state).leftX = 200; return null; }, true);
        manager.applyReport(state -> { ((ReportState) state).leftX = 300; return null; }, true);
        assertEquals(before + 1, host.sentReports.size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        assertEquals(before + 2, host.sentReports.size());
        byte[] last = host.lastReport(1);
        // leftX is in bytes 3-4, little-endian; reading 300 shows the last of the merged states
        // was sent.
        assertEquals(300, (last[3] & 0xFF) | last[4] << 8);
    }

    /** Reads report 1 field by field as the descriptor lays it out, as the TV box's HID parser does. */
    @Test
    public void gamepadReportMatchesTheDescriptor() {
        HidGamepadManager manager = start();
        manager.connectToAddress(tv.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        // The report is read right after this call, so with false it must go out without waiting
        // for the throttle window.
        manager.applyReport(state -> {
            HidGamepadManager.setButton((ReportState) state, 1, true);
            HidGamepadManager.setButton((ReportState) state, 16, true);
            ((ReportState) state).leftX = -32767;
            ((ReportState) state).rightY = 1234;
            ((ReportState) state).rightTrigger = 32767;
            ((ReportState) state).setDpad(0, true);
            ((ReportState) state).setDpad(3, true);
            return null;
        }, false);
        byte[] report = host.lastReport(1);
        // usages in order: 16 buttons, the hat (1: up and right), X, Y, Z, Rz, Brake, Accelerator
        int[] expected = {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, -32767, 0, 0, 1234, -32767, 32767};
        // Buttons 1 and 16 are the first and sixteenth values, and hat 1 is up plus right. -32767
        // appears twice: once for leftX and once for the untouched Brake axis. rightY lands on Rz.
        assertArrayEquals(expected, readInputs(ReportState.DESCRIPTOR, 1, report));
    }

    /** Each data field of the report's Input items, in order; the report must be exactly as long. */
    private static int[] readInputs(byte[] descriptor, int reportId, byte[] report) {
        // size, count, id and logicalMin are global-item state that carries from item to item; bit
        // is the running offset into the report, advanced only by Input items of reportId.
        int size = 0, count = 0, id = 0, logicalMin = 0, bit = 0;
        java.util.List<Integer> values = new java.util.ArrayList<>();
        for (int i = 0; i < descriptor.length; ) {
            // The low two bits of the prefix give the data length, where code 3 means 4 bytes; the
            // data bytes are read little-endian.
            int prefix = descriptor[i] & 0xFF, length = (prefix & 3) == 3 ? 4 : prefix & 3, data = 0;
            for (int k = 0; k < length; k++) {
                data |= (descriptor[i + 1 + k] & 0xFF) << 8 * k;
            }
            // Sign-extends the data by shifting it up to bit 31 and back, so a one-byte 0x81
            // becomes -127.
            int signed = length == 0 ? 0 : data << 32 - 8 * length >> 32 - 8 * length;
            // Masking off the length bits leaves tag and type: 0x74 is Report Size, 0x94 Report
            // Count, 0x84 Report ID, 0x14 Logical Minimum and 0x80 Input; all other items are
            // skipped.
            switch (prefix & 0xFC) {
                case 0x74: size = data; break;
                case 0x94: count = data; break;
                case 0x84: id = data; break;
                case 0x14: logicalMin = signed; break;
                case 0x80:
                    // Fields belonging to other report ids are neither read nor counted in bit.
                    for (int n = 0; n < count && id == reportId; n++, bit += size) {
                        int raw = 0;
                        // Bits are taken least-significant first and may cross byte boundaries.
                        for (int b = 0; b < size; b++) {
                            raw |= (report[(bit + b) / 8] >> (bit + b) % 8 & 1) << b;
                        }
                        // An Input item with bit 0 of its data set is Constant, i.e. padding: it
                        // moves bit forward but yields no value.
                        if ((data & 1) == 0) {
                            // When the logical minimum is negative the field is sign-extended from
                            // size bits, so a 16-bit 0x8001 becomes -32767.
                            values.add(logicalMin < 0 ? raw << 32 - size >> 32 - size : raw);
                        }
                    }
                    break;
                default: break;
            }
            i += 1 + length;
        }
        // The report must be exactly as long as the declared bits in whole bytes, so any missing
        // or extra byte fails.
        assertEquals(bit / 8, report.length);
        return values.stream().mapToInt(Integer::intValue).toArray();
    }
}
