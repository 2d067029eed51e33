package unnamed;

/** How a launch from the hub ended: started, or what stopped it (the toasts and pages follow from it). */
public enum LaunchResult {
    OK,
    NO_EMULATOR,
    NO_EMULATOR_STORAGE,
    NO_CORES,
    OLD_CORES,
    MANUAL,
    FAILED
}
