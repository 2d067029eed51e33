/*
 * Three separate callbacks, so each gesture kind can be handled on its own.
 */
package unnamed;

/** What the touchpad's gestures do: a move (pixels), a wheel step, a tap. */
public interface GestureHandler {
    void onMove(float dx, float dy);

    void onWheel(int steps);

    void onTap();
}
