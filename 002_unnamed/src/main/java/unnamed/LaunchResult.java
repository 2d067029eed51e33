/*
 * Enumerates each outcome a ROM launch can hand back to its caller.
 */
package unnamed;

/** What EmulatorLauncher.launchGame did with a ROM. */
public enum LaunchResult {
    OK,
    FAILED,
    NO_EMULATOR,
    MANUAL,
    OLD_CORES,
    NO_CORES,
    NO_EMULATOR_STORAGE
}
