/*
 * Tests one bonded Bluetooth device as a Function1 and returns a boxed Boolean.
 */
package unnamed;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import kotlin.jvm.functions.Function1;

/**
 * Predicates over bonded Bluetooth devices; variant 10 keeps the devices a G-Pad may run on: a
 * phone, or a device whose cached service records list the "G-Pad layout" service.
 */
public final class BondedDeviceFilter implements Function1 {
    public final byte variant;

    public BondedDeviceFilter(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        BluetoothDevice device = (BluetoothDevice) obj;
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        // The class check comes first, so a phone passes without its service records being read; a
        // device with no class falls through to the record check.
        if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.PHONE) {
            return Boolean.TRUE;
        }
        ParcelUuid[] uuids = device.getUuids();
        // getUuids gives the cached records and may return null, in which case the device fails
        // unless it is a phone.
        if (uuids != null) {
            for (ParcelUuid uuid : uuids) {
                if (LayoutService.SERVICE_UUID.equals(uuid.getUuid())) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }
}
