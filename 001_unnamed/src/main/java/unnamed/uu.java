/*
 * Each key carries its button number for report 1; all four D-pad directions share 0, so code
 * tells them apart by constant, not by number.
 */
package unnamed;

/** A gamepad key of the controller, with its 1-based button number in report 1 (0 for the D-pad). */
public enum uu {
    A(1),
    B(2),
    X(4),
    Y(5),
    L1(7),
    R1(8),
    L2(9),
    R2(10),
    SELECT(11),
    START(12),
    DPAD_UP(0),
    DPAD_DOWN(0),
    DPAD_LEFT(0),
    DPAD_RIGHT(0);

    public final int button;

    uu(int button) {
        this.button = button;
    }
}
