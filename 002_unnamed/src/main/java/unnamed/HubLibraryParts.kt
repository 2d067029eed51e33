/*
 * Adapters that give the hub's library code the shapes it expects, while the real androidx and
 * coil types do the work. They cover coil keys, sizes and dimensions; Compose scatter sets and int
 * maps exposed as bare arrays; enter/exit transition data; the composition-context contract; a
 * Painter bridged to a draw-scope interface; and click-node state. Data crosses the boundary
 * mostly as packed Longs (colours, sizes, offsets, transform origins) and is unpacked by the value
 * classes on the library side. The array-mirroring wrappers re-read the wrapped collection after
 * each change they make.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.collection.MutableScatterSet
import androidx.collection.emptyScatterSet
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import coil3.Extras
import coil3.size.Dimension
import coil3.size.Size

// More of the hub's library code answered by the real libraries: the names it uses,
// answered by the real library; where a copy reaches a library's private state, a small adapter holds
// what the code reaches (only the members its lines use).

/** mj0 is coil's ImageRequestsKt statics: b2 is coil's Extras.Key with the code's default. */
open class b2(default: Any?) {
    @JvmField val key = Extras.Key(default)
}

/** coil's Size of two pixel dimensions (maxBitmapSizeKey's default). */
class ar1(width: yw, height: yw) {
    /**
     * Width and height come from the yw boxes' already-built Dimension.Pixels values, so no new
     * dimension is made here.
     */
    @JvmField val size = Size(width.dimension, height.dimension)
}

/** coil's Dimension.Pixels, a value class: the instance is its box, a its constructor check. */
class yw(px: Int) {
    /**
     * Building a yw runs the same constructor check as a, so a px the check rejects throws here.
     */
    @JvmField val dimension: Dimension = Dimension.Pixels(px)

    companion object {
        // Passes px through Dimension(px) and returns the same integer, e.g. a(64) is 64. A px the
        // check rejects throws instead of returning.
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

/**
 * androidx.collection's MutableScatterSet as the code walks it: values its elements, metadata its control
 * bytes (kept in step with the set's own arrays).
 */
open class ScatterSet(@JvmField val set: MutableScatterSet<Any?>) {
    /**
     * The no-argument form starts from a fresh, empty set of its own.
     */
    constructor() : this(MutableScatterSet<Any?>())

    /**
     * Captured from the wrapped set at construction. follow re-reads both after every add, remove
     * or clear, because the set can swap in new arrays when it resizes. A change made directly on
     * set leaves them stale until the next wrapper call.
     */
    @JvmField var values: Array<Any?> = set.elements
    @JvmField var metadata: LongArray = set.metadata

    /**
     * The library's result is returned: true only when the element was not already present. The
     * arrays are refreshed either way.
     */
    fun add(element: Any?): Boolean = set.add(element).also { follow() }

    fun remove(element: Any?): Boolean = set.remove(element).also { follow() }

    fun isNotEmpty(): Boolean = set.isNotEmpty()

    fun clear() {
        set.clear()
        // Refreshed after clearing, so walkers of values and metadata see the emptied control
        // bytes rather than the old ones.
        follow()
    }

    private fun follow() {
        values = set.elements
        metadata = set.metadata
    }
}

/** androidx.collection's empty scatter set. */
object ScatterDefaults {
    /**
     * One shared wrapper, so every reader of an empty pending set gets the same object without
     * allocating.
     */
    @JvmField val EMPTY = ScatterSet(emptyScatterSet<Any?>() as MutableScatterSet<Any?>)
}

/** The focus manager's pending-node sets (MutableScatterSet). */
class DirtySet(set: MutableScatterSet<Any?>) : ScatterSet(set) {
    /**
     * Each DirtySet made this way owns a new set, unlike EmptySets.EMPTY_SET, which all readers
     * share.
     */
    constructor() : this(MutableScatterSet<Any?>())
}

/** androidx.collection's empty scatter set, as the focus manager reads it. */
object EmptySets {
    @JvmField val EMPTY_SET = DirtySet(emptyScatterSet<Any?>() as MutableScatterSet<Any?>)
}

/** kotlin's FunctionReferenceImpl (arity, receiver, owner, name, signature, flags); id is the class id. */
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
    /**
     * t and u hold the TransitionData taken from enter.data and exit.data once, at construction,
     * not the transition objects themselves.
     */
    @JvmField val t = TransitionRef(i22(enter.data))
    @JvmField val u = TransitionRef(i22(exit.data))
}

/** An enter or exit transition as the lambdas read it: a its data. */
class TransitionRef(@JvmField val a: i22)

/** animation's TransitionData. */
class i22(@JvmField val data: androidx.compose.animation.TransitionData)

/** animation's EnterExitState under the name the code uses (state the real constant). */
enum class j20(@JvmField val state: androidx.compose.animation.EnterExitState) {
    /**
     * Each constant carries the matching EnterExitState, so f22 can hand j20 values straight to
     * isTransitioningTo.
     */
    PreEnter(androidx.compose.animation.EnterExitState.PreEnter),
    Visible(androidx.compose.animation.EnterExitState.Visible),
    PostExit(androidx.compose.animation.EnterExitState.PostExit),
}

/** A Transition.Segment of EnterExitState: b is isTransitioningTo. */
class f22(private val segment: androidx.compose.animation.core.Transition.Segment<androidx.compose.animation.EnterExitState>) {
    /**
     * True only when the segment's initial state is initial.state and its target is target.state.
     * For example, b(PreEnter, Visible) is true while entering, and false for a segment running
     * Visible to PostExit.
     */
    fun b(initial: j20, target: j20): Boolean = with(segment) { initial.state isTransitioningTo target.state }
}

/** EnterExitTransition's DefaultAlphaAndScaleSpring (private there): spring at StiffnessMediumLow. */
object t20 {
    /**
     * Only the stiffness is set; damping keeps the spring's default. One spec object is shared by
     * every animation that reads c.
     */
    @JvmField val c = androidx.compose.animation.core.spring<Float>(stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow)
}

/** A boxed TransformOrigin: e its packed value; f TransformOrigin.Center's. */
class bm(@JvmField val e: Long) {
    companion object {
        /**
         * TransformOrigin packs its two fractions as floats into one Long, and Center is 0.5 by
         * 0.5. Comparing an e with f tells whether an origin is the centre.
         */
        @JvmField val f: Long = androidx.compose.ui.graphics.TransformOrigin.Center.packedValue
    }
}

/** A when with no matching branch (Kotlin's NoWhenBranchMatchedException). */
object f30 {
    @JvmStatic fun d() = Logger.d()
}

/**
 * OffsetMapper is runtime's Pending (private to the Composer): KeyEntry its KeyInfo (key the location, size
 * the node count), GroupEntry its GroupInfo, the index map androidx.collection's MutableIntObjectMap.
 */
class KeyEntry(info: androidx.compose.runtime.KeyInfo) {
    /**
     * location is the group's position in the slot table, used here as the lookup key. nodes is
     * how many nodes the group emits.
     */
    @JvmField val key = info.location
    @JvmField val size = info.nodes
}

/** runtime's GroupInfo (slot index, node offset, node count), package-private there. */
class GroupEntry(@JvmField var slot: Int, @JvmField var offset: Int, @JvmField var count: Int)

/** An IntObjectMap as the code walks it: entries its values, controlBytes its metadata, find its get. */
open class IntMap(@JvmField val map: androidx.collection.MutableIntObjectMap<Any?>) {
    /**
     * Read once when the wrapper is built. Only MutableIntMap.store refreshes them, so a change
     * made on map directly is not reflected in them.
     */
    @JvmField var entries: Array<Any?> = map.values
    @JvmField var controlBytes: LongArray = map.metadata

    /**
     * A direct lookup on the live map, so it is right even when the mirrored arrays lag. A missing
     * key and a key stored with null both give null.
     */
    fun find(key: Int): Any? = map[key]
}

/** A MutableIntObjectMap: store is its set (the walked arrays follow the map's). */
class MutableIntMap : IntMap(androidx.collection.MutableIntObjectMap()) {
    /**
     * Both arrays are re-read after the write, because inserting can grow the map and replace its
     * arrays, leaving the old references pointing at discarded storage.
     */
    fun store(key: Int, value: Any?) {
        map[key] = value
        entries = map.values
        controlBytes = map.metadata
    }
}

/** Pending's lazy keyMap as the code holds it: its body (the block) is not here. */
class LazyValue(@JvmField val block: MapperLambda)

/** The keyMap block's captures: the Pending it reads and the lambda's kind. */
class MapperLambda(@JvmField val owner: OffsetMapper, @JvmField val kind: Byte)

/*
 * ForwardingComposer is runtime's CompositionContextImpl (ComposerImpl's private inner context) as an older
 * runtime had it: its members have no counterpart in today's CompositionContext, and it writes its composer's
 * private state, so what it reaches are these small types, holding only what its lines touch.
 */

/** The composition context as the code overrides and calls it (the parent context of the code's runtime). */
abstract class CompositionContext {
    abstract fun composeInto(composition: Operation, content: Function2<*, *, *>)

    abstract fun createChildSet(composition: Operation, recomposer: Recomposer, content: Function2<*, *, *>): ScatterSet

    abstract fun decrementDepth()

    abstract fun hasInvalidations(): Boolean

    abstract fun canRecompose(): Boolean

    abstract fun isScoped(): Boolean

    abstract fun getGroupId(): Long

    abstract fun getEffectContext(): EffectContext

    abstract fun getScope(): CompositionScope

    abstract fun getCoroutineContext(): CoroutineContext

    abstract fun isAttached(): Boolean

    abstract fun registerMovableContent(composition: Operation)

    abstract fun resolveScope(ref: ScopeRef): ScopeResult

    abstract fun composeWithCallback(composition: Operation, recomposer: Recomposer, set: ScatterSet): ScatterSet

    abstract fun trackRemovedSet(set: MutableSet<Any?>)

    abstract fun addComposer(composer: Composer)

    abstract fun registerObserver(event: LifecycleEvent)

    abstract fun unregisterMovableContent(composition: Operation)

    abstract fun subcompose(task: DownloadTask): RecomposeScope

    abstract fun incrementDepth()

    abstract fun removeComposer(composer: Composer)

    abstract fun unregisterRecord(composition: Operation)
}

/**
 * The ComposerImpl the context belongs to: composition its parent context, effectContext its own composition,
 * depth its count of composing children, identity what the inspection sets hold for it.
 */
abstract class Composer(@JvmField val composition: CompositionContext, @JvmField val effectContext: EffectContext) {
    @JvmField var depth = 0

    abstract fun identity(): Any?
}

/** A composition the context composes, invalidates and registers (a ControlledComposition). */
interface Operation

/** The composer's own composition, as the context hands it on. */
interface EffectContext : Operation

/** The recomposer a child composition is composed with. */
interface Recomposer

/** A movable-content reference the context resolves. */
interface ScopeRef

/** The movable-content state a reference resolves to. */
interface ScopeResult

/** A composition observer the context registers. */
interface LifecycleEvent

/** The scope a subcomposition hands back. */
interface RecomposeScope

/** The context's effect coroutine context. */
interface CoroutineContext : kotlin.coroutines.CoroutineContext

/*
 * BitmapPainter is ui-graphics' BitmapPainter: c91 the Painter it extends, BitmapImage the ImageBitmap it draws
 * (an android Bitmap), the draw scope an AnimationRunner (PainterScope over the real DrawScope).
 */

/**
 * ui-graphics' Painter under the names the code uses: setAlpha is applyAlpha, setColorFilter applyColorFilter (a
 * blend-mode filter as a Filter; any other the Painter draws through a layer), getIntrinsicSize the packed
 * intrinsicSize, draw onDraw.
 */
abstract class c91 : androidx.compose.ui.graphics.painter.Painter() {
    abstract fun setAlpha(alpha: Float): Boolean

    abstract fun setColorFilter(colorFilter: Filter?): Boolean

    abstract fun getIntrinsicSize(): Long

    abstract fun draw(animationRunner: AnimationRunner)

    /**
     * Painter's contract: returning true means draw applies the alpha itself. Returning false
     * makes Painter apply it through a layer.
     */
    final override fun applyAlpha(alpha: Float): Boolean = setAlpha(alpha)

    /**
     * A null filter is passed on as null, so the subclass can drop a filter it held. A
     * BlendModeColorFilter becomes a Filter built from the mode's int value and the colour's ULong
     * bits reinterpreted as a Long, with no bits lost.
     */
    final override fun applyColorFilter(colorFilter: androidx.compose.ui.graphics.ColorFilter?): Boolean = when (colorFilter) {
        null -> setColorFilter(null)
        is androidx.compose.ui.graphics.BlendModeColorFilter ->
            setColorFilter(Filter(colorFilter.blendMode.value, colorFilter.color.value.toLong()))
        else -> false
    }

    /**
     * The Long from getIntrinsicSize is unpacked into width and height floats. A subclass
     * returning Size.Unspecified's packed value reports no intrinsic size to layout.
     */
    final override val intrinsicSize: androidx.compose.ui.geometry.Size
        get() = androidx.compose.ui.geometry.Size(getIntrinsicSize())

    /**
     * A new PainterScope wraps the receiver on every draw call, so the subclass always sees the
     * current frame's size and canvas.
     */
    final override fun androidx.compose.ui.graphics.drawscope.DrawScope.onDraw() = draw(PainterScope(this))
}

/** ui-graphics' ImageBitmap of an android Bitmap. */
class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap)

/** A Painter's DrawScope as an AnimationRunner. */
class PainterScope(private val scope: androidx.compose.ui.graphics.drawscope.DrawScope) : AnimationRunner {
    /**
     * Size and centre go back as the library's packed Longs, two floats each, which the caller
     * unpacks the same way Size and Offset do.
     */
    override fun getSize(): Long = scope.size.packedValue

    override fun getCenter(): Long = scope.center.packedValue

    /**
     * Each call makes a new RunnerContext whose Painter2 targets the Android canvas behind this
     * frame's Compose canvas; the first argument is passed as null.
     */
    override fun getContext(): RunnerContext =
        RunnerContext(null, Painter2().also { it.canvas = scope.drawContext.canvas.nativeCanvas })

    fun drawImage(image: BitmapImage, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: Filter?, filterQuality: Int) =
        scope.drawImage(
            image.bitmap.asImageBitmap(),
            srcSize = androidx.compose.ui.unit.IntSize(srcSize),
            dstSize = androidx.compose.ui.unit.IntSize(dstSize),
            alpha = alpha,
            colorFilter = colorFilter?.let {
                // The filter is rebuilt from Filter's colour bits and blend-mode int, the reverse
                // of c91.applyColorFilter, so a blend-mode filter survives the round trip
                // unchanged. A null Filter draws unfiltered.
                androidx.compose.ui.graphics.BlendModeColorFilter(
                    androidx.compose.ui.graphics.Color(it.color.toULong()), androidx.compose.ui.graphics.BlendMode(it.blendMode))
            },
            filterQuality = androidx.compose.ui.graphics.FilterQuality(filterQuality),
        )
}

/** ui-unit's IntOffset equality and text over packed values. */
object IntOffsetOps {
    /**
     * Equality goes through the value class, so two packed Longs are the same offset exactly when
     * their bits match. describe gives the library's own text form.
     */
    @JvmStatic fun same(a: Long, b: Long): Boolean = androidx.compose.ui.unit.IntOffset(a) == androidx.compose.ui.unit.IntOffset(b)

    @JvmStatic fun describe(offset: Long): String = androidx.compose.ui.unit.IntOffset(offset).toString()
}

/** ui-unit's IntSize equality and text over packed values. */
object IntSizeOps {
    /**
     * As with IntOffsetOps: equal exactly when the packed width and height bits match.
     */
    @JvmStatic fun same(a: Long, b: Long): Boolean = androidx.compose.ui.unit.IntSize(a) == androidx.compose.ui.unit.IntSize(b)

    @JvmStatic fun describe(size: Long): String = androidx.compose.ui.unit.IntSize(size).toString()
}

/**
 * The base mi1 extends. It shares its name with Outline (pf0: Outline's bounds o() is abstract
 * there, which mi1 never has), passing the merged class's id; no library class holds mi1's string and int, and
 * nothing else of this base is used.
 */
abstract class MergedBase(@JvmField val classId: Int)

/*
 * ActivationState is foundation's ClickableElement (no interaction source or indication factory, the local
 * indication, no role): its node ActiveNode is foundation's ClickableNode, whose state and steps are private there.
 * The node holds that state as the code reads and writes it; the steps it calls (disposeInteractions, the
 * indication's start and set-up, the semantics) are not here.
 */

/** The Modifier.Node ActivationState's element makes: a DelegatingNode. */
abstract class UiNode : androidx.compose.ui.node.DelegatingNode()

/**
 * ClickableNode under the names the code uses: active is enabled, tag onClickLabel, target onClick, renderTarget its
 * focusable node, source the interaction source it was given and sourceState the one in use, sourceMissing
 * whether the indication waits for a source, subscription the indication node, pendingNode and status the
 * press in progress.
 */
class ActiveNode(@JvmField var active: Boolean, @JvmField var tag: String?, @JvmField var target: Function0<*>) :
    UiNode(), androidx.compose.ui.node.SemanticsModifierNode {
    @JvmField var renderTarget: RenderTarget? = null
    @JvmField var source: Session? = null
    @JvmField var sourceState: Session? = null
    @JvmField var started = false
    @JvmField var pendingNode: PendingNode? = null
    @JvmField var status: String? = null
    @JvmField var sourceMissing = false
    @JvmField var subscription: Subscription? = null

    /**
     * delegate attaches node as a child of this DelegatingNode, so it receives the node's
     * lifecycle and modifier callbacks. removeDelegate detaches it again through undelegate.
     */
    fun addDelegate(node: androidx.compose.ui.node.DelegatableNode) {
        delegate(node)
    }

    fun removeDelegate(node: androidx.compose.ui.node.DelegatableNode) = undelegate(node)

    fun releaseSource(): Unit = throw AbstractMethodError("releaseSource")

    fun onStart(): Unit = throw AbstractMethodError("onStart")

    fun refresh(): Unit = throw AbstractMethodError("refresh")

    override fun androidx.compose.ui.semantics.SemanticsPropertyReceiver.applySemantics(): Unit =
        throw AbstractMethodError("applySemantics")
}

/** The press in progress ClickableNode delegates to. */
interface PendingNode : androidx.compose.ui.node.DelegatableNode

/** ClickableNode's indication node. */
interface Subscription : androidx.compose.ui.node.DelegatableNode

/** A boolean folded into a running hash (Kotlin's data-class hashCode). */
object BooleanHashes {
    /**
     * Boolean.hashCode is 1231 for true and 1237 for false. So mix(0, 31, true) is (0 + 1231) * 31
     * = 38161, and mix(0, 31, false) is 38347.
     */
    @JvmStatic fun mix(hash: Int, multiplier: Int, value: Boolean): Int = (hash + java.lang.Boolean.hashCode(value)) * multiplier
}
