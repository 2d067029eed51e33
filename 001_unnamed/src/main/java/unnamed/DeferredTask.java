/*
 * A Runnable that, when run, asks HidGamepadManager to connect the stored HID proxy to the stored
 * device. It holds everything the call needs, so it can be posted and run later.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;

/** Kind 1: the connection to a new host, posted 800 ms after the old host was disconnected. */
public final class DeferredTask implements Runnable {
    public final HidGamepadManager manager;
    public final BluetoothHidDevice hid;
    public final BluetoothDevice device;
    public final byte kind;

    public DeferredTask(HidGamepadManager manager, BluetoothHidDevice hid, BluetoothDevice device, byte kind) {
        this.manager = manager;
        this.hid = hid;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.manager.connectDevice(this.hid, this.device);
    }
}
