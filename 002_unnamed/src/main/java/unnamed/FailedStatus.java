/*
 * Subclass of InstallFailed that only passes its message on to the parent constructor.
 */
package unnamed;

/** InstallFailed under the item page's name, with the message shown to the user. */
public final class FailedStatus extends InstallFailed {
    public FailedStatus(String message) {
        super(message);
    }
}
