/*
 * Sockets for LayoutService.SERVICE_UUID get a daemon thread that parses the hub's written bytes
 * with LayoutService.read into received; other UUIDs get Robolectric's plain socket.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

import unnamed.ControllerType;
import unnamed.LayoutService;

/**
 * Stands in for a phone running G-Pad as the hub's Bluetooth peer (register with
 * {@code @Config(shadows = GpadPhoneRfcomm.class)}): an RFCOMM socket the hub opens to the phone's
 * "G-Pad layout" service is read by G-Pad's own LayoutService.read, as the phone's listener does;
 * the controller types received are kept in {@link #received}, in order.
 */
@Implements(BluetoothDevice.class)
public class GpadPhoneRfcomm extends ShadowBluetoothDevice {
    public static final List<ControllerType> received = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = super.createRfcommSocketToServiceRecord(uuid);
        if (uuid.equals(LayoutService.SERVICE_UUID)) {
            Thread phone = new Thread(() -> {
                try {
                    received.add(LayoutService.read(shadowOf(socket).getOutputStreamSink()));
                } catch (IOException ignored) {
                    // The hub hung up without a message
                }
            }, "gpad-layout-listener");
            phone.setDaemon(true);
            phone.start();
        }
        return socket;
    }
}
