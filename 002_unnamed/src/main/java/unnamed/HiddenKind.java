/*
 * A stateless singleton Action: equals is not overridden, so INSTANCE is matched by identity, and
 * toString returns its class name.
 */
package unnamed;

/** An item kept off the home screen. */
public final class HiddenKind implements Action {
    public static final HiddenKind INSTANCE = new HiddenKind();

    private HiddenKind() {
    }

    @Override
    public String toString() {
        return "HiddenKind";
    }
}
