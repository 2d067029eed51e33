package unnamed;

/** The download is being stopped. */
public final class InstallCancelling extends InstallState {
    public static final InstallCancelling INSTANCE = new InstallCancelling();

    private InstallCancelling() {
    }
}
