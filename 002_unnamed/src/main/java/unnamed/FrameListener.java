/*
 * Callback taking a frame time in milliseconds, a timestamp and a FrameTime.
 */
package unnamed;

public abstract class FrameListener {
    public abstract void onFrame(float frameTimeMillis, long timestamp, FrameTime frameTime);
}
