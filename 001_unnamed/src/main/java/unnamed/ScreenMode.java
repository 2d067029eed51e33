package unnamed;

/** The G-Pad's screens, by the ordinal MainActivity.Content switches on. */
public enum ScreenMode {
    /** The remote: touchpad, keys and voice (ControlsScreen). */
    REMOTE,
    /** The home screen: the connection and the paired TV boxes. */
    HOME,
    /** The on-screen controller (ControlsComposables.drawSettingsPanel). */
    CONTROLLER
}
