/*
 * Three destinations; reordering the constants changes which screen each ordinal opens.
 */
package unnamed;

/** Where EmulatorLauncher.openStorageSettings sends the user, in the ordinal order it switches on. */
public enum SettingsTarget {
    LAUNCHER,
    APP_SETTINGS,
    ALL_FILES_SETTINGS
}
