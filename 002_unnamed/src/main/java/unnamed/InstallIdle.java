/*
 * Singleton: the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

/** Nothing running. */
public final class InstallIdle extends InstallState {
    public static final InstallIdle INSTANCE = new InstallIdle();

    private InstallIdle() {
    }
}
