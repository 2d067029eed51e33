/*
 * A stateless LaunchEvent; the private constructor makes a the only instance.
 */
package unnamed;

/** The item page's Cancel, sent after the download was stopped. */
public final class CancelEvent implements LaunchEvent {
    public static final CancelEvent a = new CancelEvent();

    private CancelEvent() {
    }
}
