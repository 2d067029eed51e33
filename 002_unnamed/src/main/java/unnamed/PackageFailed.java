/*
 * A LaunchEvent naming the package the installer refused and the message the installer gave.
 */
package unnamed;

/** The package installer refused the package, with its message. */
public final class PackageFailed implements LaunchEvent {
    public final String packageName;
    public final String message;

    public PackageFailed(String packageName, String message) {
        this.packageName = packageName;
        this.message = message;
    }
}
