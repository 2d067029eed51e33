/*
 * The inherited class-based equals makes a equal to InstallRunning.INSTANCE, whichever side the
 * comparison starts from.
 */
package unnamed;

/** InstallRunning under the item page's name. */
public final class InstallingStatus extends InstallRunning {
    public static final InstallingStatus a = new InstallingStatus();

    private InstallingStatus() {
    }
}
