package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppQosSettings;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the TV box as Bluetooth HID host, behind the phone's HID device profile: a shadow
 * of BluetoothHidDevice (Robolectric 4.18.1 has none; tests register it with
 * {@code @Config(shadows = TvBoxHidHost.class)} and hand the proxy to ShadowBluetoothAdapter with
 * {@code setProfileProxy(BluetoothProfile.HID_DEVICE, proxy)}). It records registerApp, connect,
 * sendReport, replyReport and reportError, and calls the app's callback back through the app's
 * executor as the Bluetooth stack does. The box's own moves (connecting, GET_REPORT, SET_REPORT,
 * virtual cable unplug) are its public methods.
 */
@Implements(BluetoothHidDevice.class)
public class TvBoxHidHost {
    /** The app's registration, as last given to registerApp. */
    public BluetoothHidDeviceAppSdpSettings sdp;
    public Executor executor;
    public BluetoothHidDevice.Callback callback;
    public boolean appRegistered;
    public int registerCalls;
    /** When set, registerApp fails as a busy stack does. */
    public boolean refuseRegister;
    public final List<BluetoothDevice> connectCalls = new ArrayList<>();
    /** Each report sent: {device, id, data}. */
    public final List<Object[]> sentReports = new ArrayList<>();
    /** Each GET_REPORT answer: {device, type, id, data}. */
    public final List<Object[]> replies = new ArrayList<>();
    /** Each error answer: {device, error}. */
    public final List<Object[]> errors = new ArrayList<>();
    public final Map<BluetoothDevice, Integer> states = new HashMap<>();

    /** A HID device proxy (its constructor is package-private) whose stack is this stand-in. */
    public static BluetoothHidDevice newProxy() {
        return ReflectionHelpers.callConstructor(BluetoothHidDevice.class,
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                ClassParameter.from(BluetoothAdapter.class, BluetoothAdapter.getDefaultAdapter()));
    }

    public static TvBoxHidHost of(BluetoothHidDevice proxy) {
        return Shadow.extract(proxy);
    }

    /**
     * The empty body binds to no Bluetooth service, unlike Android's constructor, which connects
     * the proxy to the system's HID device service.
     */
    @Implementation
    protected void __constructor__(Context context, BluetoothAdapter adapter) {
    }

    @Implementation
    protected boolean registerApp(BluetoothHidDeviceAppSdpSettings sdp, BluetoothHidDeviceAppQosSettings inQos,
            BluetoothHidDeviceAppQosSettings outQos, Executor executor, BluetoothHidDevice.Callback callback) {
        this.registerCalls++;
        if (this.refuseRegister) {
            return false;
        }
        this.sdp = sdp;
        this.executor = executor;
        this.callback = callback;
        this.appRegistered = true;
        executor.execute(() -> callback.onAppStatusChanged(null, true));
        return true;
    }

    @Implementation
    protected boolean unregisterApp() {
        if (!this.appRegistered) {
            return false;
        }
        this.appRegistered = false;
        BluetoothHidDevice.Callback callback = this.callback;
        this.executor.execute(() -> callback.onAppStatusChanged(null, false));
        return true;
    }

    @Implementation
    protected boolean connect(BluetoothDevice device) {
        this.connectCalls.add(device);
        if (!this.appRegistered) {
            return false;
        }
        // Unlike Android, where connect() only asks the stack and the host decides later, both
        // state callbacks are queued here at once, and the device always ends up connected once an
        // app is registered.
        this.setState(device, BluetoothProfile.STATE_CONNECTING);
        this.setState(device, BluetoothProfile.STATE_CONNECTED);
        return true;
    }

    @Implementation
    protected boolean disconnect(BluetoothDevice device) {
        if (this.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
            return false;
        }
        this.setState(device, BluetoothProfile.STATE_DISCONNECTING);
        this.setState(device, BluetoothProfile.STATE_DISCONNECTED);
        return true;
    }

    @Implementation
    protected int getConnectionState(BluetoothDevice device) {
        Integer state = this.states.get(device);
        return state == null ? BluetoothProfile.STATE_DISCONNECTED : state;
    }

    @Implementation
    protected List<BluetoothDevice> getConnectedDevices() {
        List<BluetoothDevice> connected = new ArrayList<>();
        for (Map.Entry<BluetoothDevice, Integer> entry : this.states.entrySet()) {
            if (entry.getValue() == BluetoothProfile.STATE_CONNECTED) {
                connected.add(entry.getKey());
            }
        }
        return connected;
    }

    @Implementation
    protected boolean sendReport(BluetoothDevice device, int id, byte[] data) {
        if (this.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED) {
            return false;
        }
        this.sentReports.add(new Object[]{device, id, data.clone()});
        return true;
    }

    @Implementation
    protected boolean replyReport(BluetoothDevice device, byte type, byte id, byte[] data) {
        this.replies.add(new Object[]{device, type, id, data.clone()});
        return true;
    }

    @Implementation
    protected boolean reportError(BluetoothDevice device, byte error) {
        this.errors.add(new Object[]{device, error});
        return true;
    }

    /** The box connects to the phone on its own. */
    public void hostConnects(BluetoothDevice device) {
        this.setState(device, BluetoothProfile.STATE_CONNECTED);
    }

    /** The box asks for a report (GET_REPORT). */
    public void getReport(BluetoothDevice device, byte type, byte id, int bufferSize) {
        BluetoothHidDevice.Callback callback = this.callback;
        this.executor.execute(() -> callback.onGetReport(device, type, id, bufferSize));
    }

    /** The box writes a report (SET_REPORT). */
    public void setReport(BluetoothDevice device, byte type, byte id, byte[] data) {
        BluetoothHidDevice.Callback callback = this.callback;
        this.executor.execute(() -> callback.onSetReport(device, type, id, data));
    }

    /** The box drops the virtual cable: it unplugs and disconnects. */
    public void unplug(BluetoothDevice device) {
        BluetoothHidDevice.Callback callback = this.callback;
        this.states.put(device, BluetoothProfile.STATE_DISCONNECTED);
        this.executor.execute(() -> callback.onVirtualCableUnplug(device));
    }

    /** The last report sent with this id, or null. */
    public byte[] lastReport(int id) {
        for (int i = this.sentReports.size() - 1; i >= 0; i--) {
            if ((Integer) this.sentReports.get(i)[1] == id) {
                return (byte[]) this.sentReports.get(i)[2];
            }
        }
        return null;
    }

    private void setState(BluetoothDevice device, int state) {
        this.states.put(device, state);
        BluetoothHidDevice.Callback callback = this.callback;
        this.executor.execute(() -> callback.onConnectionStateChanged(device, state));
    }
}
