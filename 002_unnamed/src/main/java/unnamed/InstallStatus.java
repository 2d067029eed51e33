package unnamed;

/** The item page's install state: Idle, Downloading, Cancelling, Installing, Failed, done (ComposeBlockLambda's InstallState). */
public abstract class InstallStatus {
}
