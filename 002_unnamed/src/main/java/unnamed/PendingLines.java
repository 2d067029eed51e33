/*
 * Keeps the stale flag and the raw map of line values exactly as they were passed; the map is
 * stored by reference.
 */
package unnamed;

import java.util.Map;

/** A layout node's alignment lines still to be merged (TaggedFunction kind 3): whether they are stale, and each line's value. */
public final class PendingLines {
    public final boolean dirty;
    public final Map entries;

    public PendingLines(boolean dirty, Map entries) {
        this.dirty = dirty;
        this.entries = entries;
    }
}
