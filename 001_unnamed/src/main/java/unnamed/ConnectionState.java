package unnamed;

/**
 * Where the G-Pad stands as a Bluetooth HID device (vw in the controller screen). HidGamepadManager
 * publishes it through its state flow.
 */
public enum ConnectionState {
    /** No Bluetooth adapter, or the HID device profile is refused. */
    UNSUPPORTED,
    /** BLUETOOTH_CONNECT is not granted. */
    NEED_PERMISSION,
    /** Bluetooth is off. */
    BT_OFF,
    /** Waiting for the HID proxy or for the app's registration. */
    REGISTERING,
    /** Registered as a HID device, no host connected. */
    READY,
    /** A host is connected. */
    CONNECTED,
    /** Registration failed past its retries. */
    ERROR
}
