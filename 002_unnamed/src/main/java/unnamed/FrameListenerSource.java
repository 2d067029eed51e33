/*
 * One method that hands out a FrameListener, which may be null.
 */
package unnamed;

/** Gives the frame listener, or null when there is none. */
public interface FrameListenerSource {
    FrameListener frameListener();
}
