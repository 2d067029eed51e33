/*
 * Pairs each remote key with a consumer usage code, and carries the report descriptor and the idle
 * report for report ID 2. A key press sends the usage as two bytes, and the release sends
 * DEFAULT_REPORT. The descriptor declares a one-element array of 16-bit usages from 0 to 1023, so
 * every code here must stay in that range.
 */
package unnamed;

/**
 * A remote key (ReportDefaults in HidGamepadManager): its HID consumer usage, sent as report 2
 * while the key is held. DEFAULT_REPORT is "no key"; DESCRIPTOR declares report 2.
 */
public enum RemoteKey {
    POWER(0x30),
    HOME(0x223),
    BACK(0x224),
    PLAY_PAUSE(0xCD),
    MUTE(0xE2),
    VOLUME_UP(0xE9),
    VOLUME_DOWN(0xEA),
    DPAD_UP(0x42),
    DPAD_DOWN(0x43),
    DPAD_LEFT(0x44),
    DPAD_RIGHT(0x45),
    DPAD_CENTER(0x41);

    /** Report 2: no consumer key pressed. */
    public static final byte[] DEFAULT_REPORT = {0, 0};

    /** Report 2: one 16-bit consumer usage (an array of one). */
    public static final byte[] DESCRIPTOR = {
            0x05, 0x0C,                    // Usage Page (Consumer)
            0x09, 0x01,                    // Usage (Consumer Control)
            (byte) 0xA1, 0x01,             // Collection (Application)
            (byte) 0x85, 0x02,             //   Report ID (2)
            0x15, 0x00,                    //   Logical Minimum (0)
            0x26, (byte) 0xFF, 0x03,       //   Logical Maximum (1023)
            0x19, 0x00,                    //   Usage Minimum (0)
            0x2A, (byte) 0xFF, 0x03,       //   Usage Maximum (1023)
            0x75, 0x10,                    //   Report Size (16)
            (byte) 0x95, 0x01,             //   Report Count (1)
            (byte) 0x81, 0x00,             //   Input (Data, Array, Absolute)
            (byte) 0xC0                    // End Collection
    };

    /** The consumer usage, sent little-endian. */
    public final short profileId;

    RemoteKey(int usage) {
        // The narrowing cast keeps the low 16 bits. The largest code listed, 0x224 (548), fits in
        // a short and stays under the descriptor's maximum of 1023.
        this.profileId = (short) usage;
    }
}
