/*
 * equals accepts any InstallRunning, so InstallingStatus.a and INSTANCE compare equal and share
 * one hash code.
 */
package unnamed;

/** The package installer has the checked APK. */
public class InstallRunning extends InstallState {
    public static final InstallRunning INSTANCE = new InstallRunning();

    InstallRunning() {
    }

    /** One state, whichever name made it (InstallingStatus). */
    @Override
    public boolean equals(Object other) {
        return other instanceof InstallRunning;
    }

    @Override
    public int hashCode() {
        return InstallRunning.class.hashCode();
    }
}
