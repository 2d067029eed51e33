/*
 * Gives coil's request keys, a watchdog's shared job queue and compose's modifier elements the
 * names the hub's code calls them by. The watchdog loop shares the lock and head held in
 * QueuedJob's companion and takes jobs through JobQueue. NodeElementFactory sends compose's create
 * and update calls to createNode and updateNode, and ElementNode keeps one Resource.
 */
package unnamed

import coil3.network.NetworkHeaders
import java.util.concurrent.locks.ReentrantLock

// The last of the hub's library code: HttpMethods, WorkerThread and ElementFactory. Where the code
// reaches a piece its library keeps private, the small types here carry only what the code's lines touch.

/**
 * HttpMethods is coil-network's imageRequests statics: its three request keys are coil's Extras.Key (b2) with
 * the defaults of httpMethod ("GET"), httpHeaders (HttpDefaults.NAME) and httpBody (null).
 */
class RequestMethod(default: Any?) : b2(default)

/** coil-network's NetworkHeaders: NAME is its EMPTY, the default of the httpHeaders key. */
object HttpDefaults {
    @JvmField val NAME: NetworkHeaders = NetworkHeaders.EMPTY
}

/**
 * okio's AsyncTimeout as the hub's Watchdog (WorkerThread's job loop) reaches it, all private there: lock
 * is the queue's lock, pendingJob the queue's head (the loop ends when the head itself comes back), execute a
 * timed-out node's timedOut.
 */
abstract class QueuedJob {
    abstract fun execute()

    companion object {
        // The lock sits in the companion, so one lock serves every QueuedJob instance rather than
        // one lock per job.
        @JvmField val lock = ReentrantLock()
        // This is a single slot shared by all jobs, not a field of each job, and it stays null
        // until something sets a head.
        @JvmField var pendingJob: QueuedJob? = null
    }
}

/**
 * okio's AsyncTimeout.awaitTimeout (takes the next timed-out node off the queue, or the head when the queue
 * stays empty). Neither it nor anything that fills the queue is here: as the queue is absent,
 * taking from it fails.
 */
object JobQueue {
    @JvmStatic
    @kotlin.jvm.Throws(InterruptedException::class)
    fun takeNextCompletedJob(): QueuedJob? = throw AbstractMethodError("takeNextCompletedJob")
}

/**
 * compose ui's ModifierNodeElement under ElementFactory's names (its base NodeFactory, in the code, is the store's
 * AndroidView holder): createNode creates the node, updateNode updates it.
 */
abstract class NodeElementFactory<N : androidx.compose.ui.Modifier.Node> : androidx.compose.ui.node.ModifierNodeElement<N>() {
    abstract fun createNode(): N

    abstract fun updateNode(node: N)

    /**
     * This is final, so a subclass cannot override create and skip createNode; compose's call for
     * a new node always lands in createNode.
     */
    final override fun create(): N = createNode()

    /**
     * When compose reuses a node for a changed element, it passes that same node straight to
     * updateNode.
     */
    final override fun update(node: N) = updateNode(node)
}

/** The Modifier.Node a layout modifier's element makes (ElementFactory's node, ScaledSizeModifier's base). */
abstract class LayoutModifierNode : androidx.compose.ui.Modifier.Node()

/** What ElementFactory's node holds: released before it is dropped. */
fun interface Resource {
    fun release()
}

/** ElementFactory's node: the resource it holds, and release, which releases one. */
class ElementNode : LayoutModifierNode() {
    /**
     * This stays null until something sets it. release works on its argument and does not read
     * this field, so the caller must pass in the resource it wants released.
     */
    @JvmField var resource: Resource? = null

    fun release(resource: Resource) = resource.release()
}
