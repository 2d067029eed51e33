package unnamed;

/** Holds the dirty and pending node sets of a [NodeHost] and schedules their invalidation. */
public final class NodeInvalidator {
    /**
     * Set on the first call and never cleared in this class, so later calls queue nothing until
     * something outside it resets the flag.
     */
    public boolean scheduled;
    public final NodeOwner owner;
    public final NodeHost host;

    public final DirtySet dirtyNodes;

    public final DirtySet pendingNodes;

    public NodeInvalidator(NodeOwner owner, NodeHost host) {
        this.owner = owner;
        this.host = host;
        DirtySet empty = EmptySets.EMPTY_SET;
        dirtyNodes = new DirtySet();
        pendingNodes = new DirtySet();
    }

    /** Queues the invalidateNodes task on the host unless it is already scheduled. */
    public final void scheduleInvalidateNodes() {
        if (!scheduled) {
            MethodReference task = new MethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 2);
            TaskQueue queue = host.invalidateQueue;
            // The add is skipped when the queue already holds an equal task.
            if (!queue.contains(task)) {
                queue.add(task);
            }
            scheduled = true;
        }
    }

}
