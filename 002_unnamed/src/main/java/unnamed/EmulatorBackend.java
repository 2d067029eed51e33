/*
 * Two-value enum naming which emulator app a launch goes to.
 */
package unnamed;

/**
 * The emulator app a platform is launched in (ApkSpec.emulator / ApkSpec.backend): PPSSPP for
 * PSP images, RetroArch with a core for the others.
 */
public enum EmulatorBackend {
    PPSSPP,
    RETROARCH
}
