package unnamed;

/** Failed, with the message shown to the user. */
public final class InstallFailed extends InstallState {
    public final String message;

    public InstallFailed(String message) {
        this.message = message;
    }
}
