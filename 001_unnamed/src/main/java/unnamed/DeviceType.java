/*
 * Lists the face-button layouts; label gives the text shown for each.
 */
package unnamed;

/**
 * The face-button layout of the controller (wf0): Xbox-style XYAB, PlayStation shapes, SEGA six
 * buttons, and NES B/A with TA/TB turbo; named as the TV box names them (ControllerType).
 */
public enum DeviceType {
    STANDARD,
    SONY,
    SEGA6,
    NES;

    /** The name shown for a layout. */
    public static String label(DeviceType type) {
        // NES is reached through default, so any value without its own case is labelled "NES". A
        // null type throws on the switch.
        switch (type) {
            case STANDARD:
                return "XYAB";
            case SONY:
                return "PlayStation";
            case SEGA6:
                return "SEGA 6";
            default:
                return "NES";
        }
    }
}
