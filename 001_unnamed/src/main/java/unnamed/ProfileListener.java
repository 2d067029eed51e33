/*
 * Passes Android's profile proxy callbacks into HidGamepadManager's fields, and ignores callbacks
 * for any profile other than HID_DEVICE. On connect it stores the HID device proxy and asks the
 * manager to register the app. On disconnect it clears the proxy, the host and both registration
 * flags, publishes no connected device, and sets the state back to REGISTERING.
 */
package unnamed;

import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

/** Receives the HID device proxy asked for by HidGamepadManager.update and registers the app on it. */
public final class ProfileListener implements BluetoothProfile.ServiceListener {
    public final HidGamepadManager manager;

    public ProfileListener(HidGamepadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile != BluetoothProfile.HID_DEVICE) {
            return;
        }
        Log.i("HidGamepad", "hid proxy connected");
        // The cast holds because the profile check above passed.
        BluetoothHidDevice hid = (BluetoothHidDevice) proxy;
        // The proxy is stored before registerHidApp is called, so manager code that runs during
        // registration sees it.
        this.manager.hidDevice = hid;
        this.manager.registerHidApp(hid);
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        if (profile != BluetoothProfile.HID_DEVICE) {
            return;
        }
        Log.i("HidGamepad", "hid proxy disconnected");
        this.manager.hidDevice = null;
        this.manager.hostDevice = null;
        this.manager.appRegistered = false;
        this.manager.registering = false;
        this.manager.connectedDeviceFlow.setValue(null);
        // A null expected value makes updateState set REGISTERING whatever the current state is.
        this.manager.stateFlow.updateState(null, ConnectionState.REGISTERING);
    }
}
