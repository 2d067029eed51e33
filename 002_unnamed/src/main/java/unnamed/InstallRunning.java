package unnamed;

/** The package installer has the checked APK. */
public final class InstallRunning extends InstallState {
    public static final InstallRunning INSTANCE = new InstallRunning();

    private InstallRunning() {
    }
}
