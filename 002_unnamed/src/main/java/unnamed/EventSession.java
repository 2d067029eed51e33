package unnamed;

import kotlin.jvm.functions.Function2;

public final class EventSession {
    public int flags;
    public InputTracker tracker;
    public Function2 listener;
    public int state;
    public PendingInput pendingInput;
    public PendingEvent pendingEvent;
    public EventHost owner;

    public EventSession(EventHost host) {
        owner = host;
    }

    /**
     * The session is ready only while it is attached to a host and its tracker reports active.
     */
    public final boolean isReady() {
        if (owner != null) {
            InputTracker t = tracker;
            if (t != null && t.isActive()) {
                return true;
            }
        }
        return false;
    }

    public final DispatchResult dispatch(Object event) {
        EventHost host = owner;
        if (host != null) {
            DispatchResult result = host.handleEvent(this, event);
            if (result != null) {
                return result;
            }
        }
        // A detached session and a null result from the host both map to IGNORED.
        return DispatchResult.IGNORED;
    }

    /**
     * The host is closed and its dispatcher shut down before detaching. Afterwards isReady is
     * false and dispatch returns IGNORED, and a second call only clears the fields again.
     */
    public final void release() {
        EventHost host = owner;
        if (host != null) {
            host.closed = true;
            host.dispatcher.shutdown();
        }
        owner = null;
        pendingInput = null;
        pendingEvent = null;
        listener = null;
    }

    public final void setSuspended(boolean suspended) {
        int current = flags;
        // Bit 0x20 records suspension, and all other bits are preserved.
        flags = suspended ? (current | 0x20) : (current & ~0x20);
    }
}
