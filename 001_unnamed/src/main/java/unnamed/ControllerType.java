/*
 * Names the controller kinds a host game may ask for; DeviceType uses the same names.
 */
package unnamed;

/**
 * The controller a game on the TV box wants. The hub sends it to the G-Pad over the "G-Pad layout"
 * service (LayoutService); HidGamepadManager publishes the last one received through its info flow.
 */
public enum ControllerType {
    STANDARD,
    SONY,
    NES,
    SEGA6
}
