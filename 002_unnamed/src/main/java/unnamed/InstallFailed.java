/*
 * Compared by identity, since no class in its line overrides equals, so two failures with one
 * message are not equal.
 */
package unnamed;

/** Failed, with the message shown to the user. */
public class InstallFailed extends InstallState {
    public final String message;

    public InstallFailed(String message) {
        this.message = message;
    }
}
