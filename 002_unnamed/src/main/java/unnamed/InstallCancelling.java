/*
 * equals accepts any InstallCancelling, subclasses included, and every instance shares the class's
 * hash code, so all of them compare as one state.
 */
package unnamed;

/** The download is being stopped. */
public class InstallCancelling extends InstallState {
    public static final InstallCancelling INSTANCE = new InstallCancelling();

    InstallCancelling() {
    }

    /** One state, whichever name made it (CancellingStatus). */
    @Override
    public boolean equals(Object other) {
        return other instanceof InstallCancelling;
    }

    @Override
    public int hashCode() {
        return InstallCancelling.class.hashCode();
    }
}
