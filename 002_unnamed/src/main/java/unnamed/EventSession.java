/*
 * A restart scope whose events and restarts go through an EventHost owner: dispatch hands events
 * to the owner, run invokes listener when one is set, and release detaches everything. After
 * release, owner is null until reassigned, so isReady is false and dispatch returns IGNORED.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.InvalidationResult;

import kotlin.jvm.functions.Function2;

public final class EventSession extends RestartScope {
    public int flags;
    public Anchor tracker;
    public Function2 listener;
    public int state;
    public MutableObjectIntMap pendingInput;
    public MutableScatterMap pendingEvent;
    public EventHost owner;

    public EventSession(EventHost host) {
        owner = host;
    }

    /**
     * Readiness needs both an owner and a tracker anchor that is still valid.
     */
    public final boolean isReady() {
        if (owner != null) {
            Anchor t = tracker;
            if (t != null && t.getValid()) {
                return true;
            }
        }
        return false;
    }

    public final InvalidationResult dispatch(Object event) {
        EventHost host = owner;
        if (host != null) {
            // A null result from the owner is treated the same as having no owner: IGNORED.
            InvalidationResult result = host.handleEvent(this, event);
            if (result != null) {
                return result;
            }
        }
        return InvalidationResult.IGNORED;
    }

    public final void release() {
        EventHost host = owner;
        if (host != null) {
            // The host is marked closed and its dispatcher shut down before the reference is
            // dropped; the pending maps and the listener are cleared with it.
            host.closed = true;
            host.dispatcher.shutdown();
        }
        owner = null;
        pendingInput = null;
        pendingEvent = null;
        listener = null;
    }

    /** What endRestartGroup's caller put in listener runs when the runtime restarts the scope. */
    @Override
    final void run(ComposerAdapter composer, int changed) {
        if (listener != null) {
            listener.invoke(composer, changed);
        } else {
            super.run(composer, changed);
        }
    }

    public final void setSuspended(boolean suspended) {
        int current = flags;
        // Only bit 0x20 changes: flags 0x03 becomes 0x23 when suspended and returns to 0x03 when
        // not.
        flags = suspended ? (current | 0x20) : (current & ~0x20);
    }
}
