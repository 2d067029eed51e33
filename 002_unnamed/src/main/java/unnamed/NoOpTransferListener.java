/*
 * A result value carrying only the kind byte given when it is built.
 */
package unnamed;

/** The clean-up's result: it carries nothing, its counts go to the log. */
public final class NoOpTransferListener {
    public final byte kind;

    public NoOpTransferListener(byte kind) {
        this.kind = kind;
    }
}
