/*
 * Forwards gesture callbacks to the HID manager, turning float deltas into whole counts.
 */
package unnamed;

/** The touchpad's gestures on the box: moves and wheel as report 3, a tap as a click. */
public final class TouchpadHandler implements GestureHandler {
    public final HidGamepadManager manager;

    public TouchpadHandler(HidGamepadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMove(float dx, float dy) {
        // Math.round rounds halves upward, so 1.5 gives 2 and -1.5 gives -1. The third argument is
        // the wheel, which stays 0 for a plain move.
        manager.sendMouseMove(Math.round(dx), Math.round(dy), 0);
    }

    @Override
    public void onWheel(int steps) {
        manager.sendMouseMove(0, 0, steps);
    }

    @Override
    public void onTap() {
        manager.pulseMouseButton();
    }
}
