/*
 * Singleton: the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** The package arrived. */
public final class InstallDone extends InstallState {
    public static final InstallDone INSTANCE = new InstallDone();

    private InstallDone() {
    }
}
