@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.collection.emptyScatterSet
import coil3.Extras
import coil3.size.Dimension
import coil3.size.Size

// More of the hub's library copies (issue 20) joined to the libraries they copy: the names they use,
// answered by the real library; where a copy reaches a library's private state, a small adapter holds
// what the copy reaches (only the members its lines use).

/** mj0 is coil's ImageRequestsKt statics: b2 is coil's Extras.Key with the copy's default. */
class b2(default: Any?) {
    @JvmField val key = Extras.Key(default)
}

/** coil's Size of two pixel dimensions (maxBitmapSizeKey's default). */
class ar1(width: yw, height: yw) {
    @JvmField val size = Size(width.dimension, height.dimension)
}

/** coil's Dimension.Pixels, a value class: the instance is its box, a its constructor check. */
class yw(px: Int) {
    @JvmField val dimension: Dimension = Dimension.Pixels(px)

    companion object {
        @JvmStatic fun a(px: Int): Int = coil3.size.Dimension(px).px
    }
}

/**
 * NodeInvalidator is ui's FocusInvalidationManager: NodeHost its Owner (AndroidComposeView), whose
 * end-apply-changes listeners (private there) are the invalidate queue.
 */
abstract class NodeHost(@JvmField val invalidateQueue: TaskQueue)

/** AndroidComposeView's end-apply-changes listener list as registerOnEndApplyChangesListener uses it. */
interface TaskQueue {
    fun contains(task: Any?): Boolean

    fun add(task: Any?): Boolean
}

/** The manager's pending-node sets: androidx.collection's MutableScatterSet. */
class DirtySet(@JvmField val set: ScatterSet<Any?>) {
    constructor() : this(MutableScatterSet<Any?>())
}

/** androidx.collection's empty scatter set. */
object EmptySets {
    @JvmField val EMPTY_SET = DirtySet(emptyScatterSet())
}

/** kotlin's FunctionReferenceImpl (arity, receiver, owner, name, signature, flags); id is the shrinker's class id. */
class MethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, id: Byte) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
