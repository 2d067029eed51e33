package unnamed;

/**
 * The screen MainActivity shows, by ordinal: 0 the remote (portrait), 1 home, 2 the on-screen
 * controller.
 */
public enum AppMode {
    REMOTE,
    HOME,
    GAMEPAD
}
