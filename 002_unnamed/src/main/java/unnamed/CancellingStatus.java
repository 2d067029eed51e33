/*
 * A stateless InstallCancelling; the private constructor makes a its only instance.
 */
package unnamed;

/** InstallCancelling under the item page's name. */
public final class CancellingStatus extends InstallCancelling {
    public static final CancellingStatus a = new CancellingStatus();

    private CancellingStatus() {
    }
}
