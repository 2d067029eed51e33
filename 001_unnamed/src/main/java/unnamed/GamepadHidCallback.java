/*
 * Receives Bluetooth HID device profile callbacks for a HidGamepadManager and mirrors them into
 * the manager's fields and flows. A registration result sets appRegistered and the host device and
 * publishes a ConnectionState. It then either schedules a registration retry or tries to reconnect
 * to the bonded device whose address is saved under last_host. A connection change records or
 * clears the host and persists its address; on connect it pushes the gamepad report, a zeroed
 * mouse report and the remote report. Get-report requests are answered from manager state, and
 * set-report requests get a reportError reply.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.util.Log;

import java.util.Set;

import kotlin.Result;

public final class GamepadHidCallback extends BluetoothHidDevice.Callback {
    public final HidGamepadManager gamepad;

    public GamepadHidCallback(final HidGamepadManager gamepad) {
        super();
        this.gamepad = gamepad;
    }

    @Override
    public final void onAppStatusChanged(final BluetoothDevice pluggedDevice, final boolean registered) {
        // Callbacks from a registration other than the manager's current callback are ignored,
        // so they cannot change its state.
        if (this != this.gamepad.callback) {
            return;
        }
        this.gamepad.appRegistered = registered;
        this.gamepad.registering = false;
        final String string = "app registered=" + registered + " plugged=" + pluggedDevice;
        Log.i("HidGamepad", string);
        // Proceeds when registration succeeded or an unregister is in progress; any other
        // unregistered report falls to the end, which clears the host and schedules a retry.
        if (registered || this.gamepad.unregistering) {
            // The host already known wins, and the plugged device is only a fallback; on the
            // unregistering path the device is always dropped below.
            BluetoothDevice bluetoothDevice = this.gamepad.hostDevice;
            if (bluetoothDevice == null) {
                bluetoothDevice = pluggedDevice;
            }
            if (bluetoothDevice != null && registered) {
                // Keep the device only if the HID profile reports it as connected; failures count as not connected.
                Object value;
                try {
                    final BluetoothHidDevice hidDevice = this.gamepad.hidDevice;
                    // 2 is BluetoothProfile.STATE_CONNECTED, so any other state discards the
                    // candidate.
                    value = hidDevice != null && hidDevice.getConnectionState(bluetoothDevice) == 2;
                } catch (final Throwable t) {
                    value = new Result.Failure(t);
                }
                final Boolean fallback = Boolean.FALSE;
                if (!(Boolean) (value instanceof Result.Failure ? fallback : value)) {
                    bluetoothDevice = null;
                }
            } else {
                bluetoothDevice = null;
            }
            this.gamepad.hostDevice = bluetoothDevice;
            this.gamepad.connectedDeviceFlow.g(bluetoothDevice != null ? HidGamepadManager.getDeviceName(bluetoothDevice) : null);
            final MutableFlowState stateFlow = this.gamepad.stateFlow;
            // Example: registered with a connected host gives CONNECTED, registered with none
            // gives READY, and the unregistering path (registered false) gives REGISTERING and
            // then returns.
            final ConnectionState connectionState = registered ? ((bluetoothDevice != null) ? ConnectionState.CONNECTED : ConnectionState.READY) : ConnectionState.REGISTERING;
            stateFlow.h(null, connectionState);
            if (!registered) {
                return;
            }
            final HidGamepadManager manager = this.gamepad;
            // Success resets registerAttempts, and a host that is already connected needs no
            // reconnect.
            manager.registerAttempts = 0;
            if (bluetoothDevice != null) {
                return;
            }
            // With no live host, the saved last_host address is matched against bonded devices and
            // the first match is connected; no saved address, no proxy, no adapter, no bonded set
            // or no match ends without action.
            final String string2 = manager.mPreferences.getString("last_host", null);
            if (string2 != null) {
                final BluetoothHidDevice hidDevice = manager.hidDevice;
                if (hidDevice != null) {
                    try {
                        final BluetoothAdapter adapter = manager.adapter;
                        if (adapter != null) {
                            final Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                            if (bondedDevices != null) {
                                BluetoothDevice lastHost = null;
                                for (final BluetoothDevice candidate : bondedDevices) {
                                    if (CommonUtils.areEqual(candidate.getAddress(), string2)) {
                                        lastHost = candidate;
                                        break;
                                    }
                                }
                                if (lastHost == null) {
                                    return;
                                }
                                Log.i("HidGamepad", "reconnect to last host " + HidGamepadManager.getDeviceName(lastHost));
                                hidDevice.connect(lastHost);
                                return;
                            }
                        }
                    } catch (final SecurityException ex) {
                        // Bluetooth calls can throw SecurityException when permission is missing;
                        // here it is logged and the reconnect is abandoned.
                        Log.w("HidGamepad", "reconnect denied", ex);
                    }
                }
            }
            return;
        }
        // Registration failed while not unregistering: the host and its name are cleared, and
        // registration is retried only if the profile proxy is still held.
        this.gamepad.hostDevice = null;
        this.gamepad.connectedDeviceFlow.g(null);
        final BluetoothHidDevice hidDevice2 = this.gamepad.hidDevice;
        if (hidDevice2 != null) {
            this.gamepad.scheduleRegisterRetry(hidDevice2);
        }
    }

    @Override
    public final void onConnectionStateChanged(final BluetoothDevice device, final int state) {
        // Events from a callback that is no longer the manager's current one are dropped, as in
        // onAppStatusChanged.
        if (this != this.gamepad.callback) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("connection state=");
        sb.append(state);
        sb.append(" device=");
        sb.append(HidGamepadManager.getDeviceName(device));
        Log.i("HidGamepad", sb.toString());
        switch (state) {
            // 0 is STATE_DISCONNECTED; clearHostState runs for every disconnect, but if a
            // different host is still recorded nothing else changes.
            case 0: {
                this.gamepad.clearHostState();
                if (this.gamepad.hostDevice != null && !CommonUtils.areEqual(this.gamepad.hostDevice, device)) {
                    break;
                }
                // The host is cleared only when it is this device; with no host recorded the name
                // flow is still cleared, and READY is published if the app is registered.
                if (CommonUtils.areEqual(this.gamepad.hostDevice, device)) {
                    this.gamepad.hostDevice = null;
                }
                this.gamepad.connectedDeviceFlow.g(null);
                if (this.gamepad.appRegistered) {
                    final MutableFlowState stateFlow = this.gamepad.stateFlow;
                    final ConnectionState ready = ConnectionState.READY;
                    stateFlow.h(null, ready);
                }
                break;
            }
            // 2 is STATE_CONNECTED: the host is recorded, its address is saved for the reconnect
            // after registration, name and CONNECTED are published, then the initial reports are
            // sent.
            case 2: {
                this.gamepad.clearHostState();
                this.gamepad.hostDevice = device;
                this.gamepad.mPreferences.edit().putString("last_host", device.getAddress()).apply();
                final MutableFlowState hostDeviceFlow = this.gamepad.connectedDeviceFlow;
                final String deviceName = HidGamepadManager.getDeviceName(device);
                hostDeviceFlow.h(null, deviceName);
                final MutableFlowState stateFlow2 = this.gamepad.stateFlow;
                final ConnectionState connected = ConnectionState.CONNECTED;
                stateFlow2.h(null, connected);
                final HidGamepadManager gamepad = this.gamepad;
                final byte[] report;
                // reportState is read under reportLock, and the resulting bytes are sent after the
                // lock is released.
                synchronized (gamepad.reportLock) {
                    report = gamepad.reportState.toReport();
                }
                final BluetoothHidDevice hidDevice = gamepad.hidDevice;
                if (hidDevice != null) {
                    final BluetoothDevice hostDevice = gamepad.hostDevice;
                    if (hostDevice != null) {
                        try {
                            // Report id 1 carries the gamepad state, sent only if a proxy and host
                            // are present.
                            hidDevice.sendReport(hostDevice, 1, report);
                        } catch (final SecurityException ex) {
                            Log.w("HidGamepad", "sendReport denied", ex);
                        }
                    }
                }
                // The mouse button is released and a zero mouse report is sent; activeProfile is
                // reset and RemoteKey.DEFAULT_REPORT goes out as report id 2 to the connecting
                // device.
                this.gamepad.mouseButtonDown = false;
                this.gamepad.sendMouseReport(0, 0, 0);
                final HidGamepadManager gamepad3 = this.gamepad;
                gamepad3.activeProfile = null;
                gamepad3.remoteReport = RemoteKey.DEFAULT_REPORT;
                try {
                    final HidGamepadManager gamepad4 = this.gamepad;
                    final BluetoothHidDevice hidDevice2 = gamepad4.hidDevice;
                    if (hidDevice2 != null) {
                        hidDevice2.sendReport(device, 2, gamepad4.remoteReport);
                    }
                } catch (final SecurityException ex2) {
                }
                break;
            }
            // Other states, such as connecting or disconnecting, change nothing.
            default: {
                break;
            }
        }
    }

    @Override
    public final void onGetReport(final BluetoothDevice device, final byte type, final byte id, final int bufferSize) {
        // Unlike the handlers above, there is no current-callback check here; the reply is chosen
        // by report id: 2 returns remoteReport as stored, 3 builds four mouse bytes, and any other
        // id gets a fresh gamepad snapshot.
        byte[] report;
        if (id != 2) {
            if (id != 3) {
                final HidGamepadManager gamepad = this.gamepad;
                synchronized (gamepad.reportLock) {
                    report = gamepad.reportState.toReport();
                }
            } else {
                final byte[] descriptor = ReportDescriptor.BYTES;
                // The button byte is 1 while mouseButtonDown is set, else 0, followed by three
                // axis bytes from MathUtils.clamp over fixed arguments.
                final byte buttons = (byte) (this.gamepad.mouseButtonDown ? 1 : 0);
                report = new byte[]{buttons, (byte) MathUtils.clamp(0, -127, 127), (byte) MathUtils.clamp(0, -127, 127),
                        (byte) MathUtils.clamp(0, -127, 127)};
            }
        } else {
            report = this.gamepad.remoteReport;
        }
        try {
            final BluetoothHidDevice hidDevice = this.gamepad.hidDevice;
            if (hidDevice != null) {
                hidDevice.replyReport(device, type, id, report);
            }
        } catch (final SecurityException ex) {
        }
    }

    @Override
    public final void onSetReport(final BluetoothDevice device, final byte type, final byte id, final byte[] data) {
        // Set-report data is never applied; each request gets reportError with code 3 while the
        // profile proxy exists.
        try {
            final BluetoothHidDevice hidDevice = this.gamepad.hidDevice;
            if (hidDevice != null) {
                hidDevice.reportError(device, (byte) 3);
            }
        } catch (final SecurityException ex) {
        }
    }

    @Override
    public final void onVirtualCableUnplug(final BluetoothDevice device) {
        // There is no current-callback check: the host is cleared only if it is this device, but
        // the name flow is cleared and READY is published if registered regardless.
        if (CommonUtils.areEqual(this.gamepad.hostDevice, device)) {
            this.gamepad.hostDevice = null;
        }
        this.gamepad.connectedDeviceFlow.g(null);
        if (this.gamepad.appRegistered) {
            final MutableFlowState stateFlow = this.gamepad.stateFlow;
            final ConnectionState ready = ConnectionState.READY;
            stateFlow.h(null, ready);
        }
    }
}
