/*
 * Immutable holder of one long time value in nanoseconds.
 */
package unnamed;

/** The time of a frame handed to a FrameListener. */
public final class FrameTime {
    public final long nanos;

    public FrameTime(long nanos) {
        this.nanos = nanos;
    }
}
