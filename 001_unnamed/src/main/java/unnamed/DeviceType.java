package unnamed;

/** The face-button layout of the controller (wf0): Xbox-style XYAB, PlayStation shapes, SEGA six buttons, and TA/TB turbo. */
public enum DeviceType {
    STANDARD,
    PLAYSTATION,
    SEGA6,
    TURBO;

    /** The name shown for a layout. */
    public static String label(DeviceType type) {
        switch (type) {
            case STANDARD:
                return "XYAB";
            case PLAYSTATION:
                return "PlayStation";
            case SEGA6:
                return "SEGA 6";
            default:
                return "Turbo";
        }
    }
}
