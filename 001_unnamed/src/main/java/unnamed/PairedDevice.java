/*
 * An immutable value holding a bonded device's name, address and host guess. It defines no equals
 * or hashCode, so instances compare by identity.
 */
package unnamed;

/** A bonded device as HidGamepadManager.getBondedDevices lists it; isHost marks a likely TV box. */
public final class PairedDevice {
    public final String name;
    public final String address;
    public final boolean isHost;

    public PairedDevice(String name, String address, boolean isHost) {
        this.name = name;
        this.address = address;
        this.isHost = isHost;
    }
}
