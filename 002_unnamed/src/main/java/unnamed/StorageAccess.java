/*
 * Three access levels, in ordinals 0, 1 and 2; anything that switches on the ordinal depends on
 * this order.
 */
package unnamed;

/**
 * What storage access an emulator package has (StorageAccessChecker.resolveAccess): GRANTED needs
 * nothing, RUNTIME still needs the runtime storage permissions, ALL_FILES still needs all-files
 * access. EmulatorLauncher picks the settings screen by ordinal, so the order matters.
 */
public enum StorageAccess {
    GRANTED,
    RUNTIME,
    ALL_FILES
}
