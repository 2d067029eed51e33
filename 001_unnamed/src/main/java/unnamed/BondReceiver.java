/*
 * Handles bond-state broadcasts. When a device reaches BOND_BONDED while the manager reports the
 * app registered and no host set, it asks the manager to connect to that device's address.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BOND_STATE_CHANGED: a device that has just bonded while the app is registered and no host is
 * connected is connected to as the host.
 */
public final class BondReceiver extends BroadcastReceiver {
    public final HidGamepadManager manager;

    public BondReceiver(HidGamepadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // A missing state extra reads as BOND_NONE, so such a broadcast never triggers a
        // connection.
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        // The hostDevice null check keeps a newly bonded device from displacing an existing host;
        // states other than BOND_BONDED are ignored.
        if (device != null && state == BluetoothDevice.BOND_BONDED && this.manager.appRegistered && this.manager.hostDevice == null) {
            this.manager.connectToAddress(device.getAddress());
        }
    }
}
