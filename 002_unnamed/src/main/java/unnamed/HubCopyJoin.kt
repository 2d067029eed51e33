@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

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

/** kotlin's Lambda(arity) of a one-argument lambda (VisibilityTransition). */
abstract class no0<R>(arity: Int) : kotlin.jvm.internal.Lambda<R>(arity)

/**
 * VisibilityTransition is animation's EnterExitTransition scale-spec and transformOrigin lambdas: e52 their
 * captures, t the enter transition and u the exit (a their data), v the transform origin while visible.
 */
class e52(
    enter: androidx.compose.animation.EnterTransition,
    exit: androidx.compose.animation.ExitTransition,
    @JvmField val v: bm,
) {
    @JvmField val t = TransitionRef(i22(enter.data))
    @JvmField val u = TransitionRef(i22(exit.data))
}

/** An enter or exit transition as the lambdas read it: a its data. */
class TransitionRef(@JvmField val a: i22)

/** animation's TransitionData. */
class i22(@JvmField val data: androidx.compose.animation.TransitionData)

/** animation's EnterExitState under the copy's name (state the real constant). */
enum class j20(@JvmField val state: androidx.compose.animation.EnterExitState) {
    PreEnter(androidx.compose.animation.EnterExitState.PreEnter),
    Visible(androidx.compose.animation.EnterExitState.Visible),
    PostExit(androidx.compose.animation.EnterExitState.PostExit),
}

/** A Transition.Segment of EnterExitState: b is isTransitioningTo. */
class f22(private val segment: androidx.compose.animation.core.Transition.Segment<androidx.compose.animation.EnterExitState>) {
    fun b(initial: j20, target: j20): Boolean = with(segment) { initial.state isTransitioningTo target.state }
}

/** EnterExitTransition's DefaultAlphaAndScaleSpring (private there): spring at StiffnessMediumLow. */
object t20 {
    @JvmField val c = androidx.compose.animation.core.spring<Float>(stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow)
}

/** A boxed TransformOrigin: e its packed value; f TransformOrigin.Center's. */
class bm(@JvmField val e: Long) {
    companion object {
        @JvmField val f: Long = androidx.compose.ui.graphics.TransformOrigin.Center.packedValue
    }
}

/** A when with no matching branch (Kotlin's NoWhenBranchMatchedException). */
object f30 {
    @JvmStatic fun d() = Logger.d()
}
