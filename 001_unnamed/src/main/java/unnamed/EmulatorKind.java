/*
 * A single method mapping two untyped objects to a result.
 */
package unnamed;

public interface EmulatorKind {
    Object map(Object config, Object joystickStateComposable);
}
