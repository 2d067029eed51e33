package unnamed;

/** The item page's install state (CoreUtils' status): InstallIdle, InstallDownloading, InstallCancelling, InstallRunning, InstallDone, InstallFailed. */
public abstract class InstallState extends InstallStatus {
}
