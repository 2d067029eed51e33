/*
 * A mutable boolean holder, false until a session's first outcome sets it.
 */
package unnamed;

/**
 * Set once a recognition session has its outcome (result or error), so the session's later
 * callbacks are dropped. One per session, shared by the session's listener.
 */
public final class DoneFlag {
    public boolean value;
}
