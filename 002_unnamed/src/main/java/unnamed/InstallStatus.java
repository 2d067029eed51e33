package unnamed;

/** The item page's install state under CoreUtils' name: InstallState and its family. */
public abstract class InstallStatus {
}
