/*
 * Key selectors for sorting PairedDevice lists, chosen by kind.
 */
package unnamed;

/** The sort keys of HidGamepadManager.getBondedDevices: kind 28 puts hosts first, kind 29 orders by name. */
public final class DeviceSelector implements Effect {
    public final byte kind;

    public DeviceSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        PairedDevice device = (PairedDevice) value;
        if (this.kind == 28) {
            // Booleans sort false first, so a host, which gives false, comes before a non-host.
            return !device.isHost;
        }
        // Every kind other than 28 sorts by name.
        return device.name;
    }
}
