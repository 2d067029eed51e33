/*
 * Wraps real Compose, coroutine, collection and okhttp objects so callers can reach them through
 * short member names. Most classes hand the whole interface to the wrapped object with Kotlin's
 * by, and add only a renamed method or a field read once at construction. Value-like wrappers
 * define equals and hashCode on the wrapped object, so two wrappers of equal objects compare
 * equal. The semantics classes wrap one SemanticsNode each and build fresh wrappers on every
 * parent or child call, so wrapper identity means nothing and node ids must be compared instead.
 * Packed longs keep two 32-bit halves, as Compose's Offset and IntSize do.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package unnamed

import android.content.Context
import android.graphics.Region
import android.view.View
import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableScatterMap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Density
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The library names CoreUtils (the store's item page and the library code beside it)
 * declares, answered by the real Compose, coroutines and collections: most wrap the real object and
 * answer the member names the code uses with the real API; holders of library pieces keep only what
 * their callers pass.
 */

/** A Modifier under the name the code uses; c is then. */
open class ComposeModifier(@JvmField val modifier: Modifier) : Modifier by modifier {
    /**
     * Returns a new wrapper and leaves the receiver unchanged, so a.c(b).c(d) applies a, then b,
     * then d, in that order.
     */
    fun c(other: Modifier): ComposeModifier = ComposeModifier(modifier.then(other))

    /**
     * Equality goes by the wrapped Modifier only, so two wrappers of equal chains built separately
     * are equal; hashCode below matches it.
     */
    override fun equals(other: Any?): Boolean = other is ComposeModifier && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()
}

/** A snapshot state (mutableStateOf, collectAsState) under the name the code uses; e is its policy. */
open class SwipeValues(@JvmField val state: State<Any?>) : MutableState<Any?>, SnapshotStateRef {
    /**
     * Reads go straight to the wrapped State. Writes cast it to MutableState, so setting value
     * requires the wrapped State to be mutable, or the cast throws ClassCastException.
     */
    override var value: Any?
        get() = state.value
        set(value) {
            (state as MutableState<Any?>).value = value
        }

    /**
     * Destructuring support: val (v, set) = state gives the current value and a setter that writes
     * back through value above.
     */
    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }

    /**
     * Null when the wrapped state is not a SnapshotMutableState, such as a derived or read-only
     * State, so callers must handle a missing policy.
     */
    override fun e(): Any? = (state as? SnapshotMutableState<Any?>)?.policy
}

/** A snapshot state as the saveable check reads it: its policy and value. */
interface SnapshotStateRef : State<Any?> {
    /**
     * Returns the state's mutation policy, or null when it has none.
     */
    fun e(): Any?
}

/** mutableStateOf(value, policy). */
class SimpleState(value: Any?, policy: ComposeSlots) : SwipeValues(androidx.compose.runtime.mutableStateOf(value, policy))

/** The equality policies of snapshot states (referential n, never-equal f). */
object ListFactory {
    /**
     * Referential equality: a write counts as a change unless the new value is the very same
     * instance.
     */
    @JvmField
    val n: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.referentialEqualityPolicy()

    /**
     * Never-equal: every write counts as a change, even of an identical value, so readers are
     * invalidated each time.
     */
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}

/**
 * The layout pieces the code takes from one holder: the node setters (y modifier, z locals, A
 * measure policy, B key hash), alignments (o center vertically, r start, j top start), the
 * structural equality policy (d0).
 */
class ComposeSlots private constructor() : SnapshotMutationPolicy<Any?> by androidx.compose.runtime.structuralEqualityPolicy() {
    /**
     * Each setter wraps one of UiConstants' functions cast to Function2. The cast checks only that
     * the function is a Function2; its argument types are not checked until it is invoked.
     */
    companion object {
        @JvmField
        val y = SlotSetter(UiConstants.setModifier as Function2<Any?, Any?, Unit>)

        @JvmField
        val z = SlotSetter(UiConstants.setLocals as Function2<Any?, Any?, Unit>)

        @JvmField
        val A = SlotSetter(UiConstants.setMeasurePolicy as Function2<Any?, Any?, Unit>)

        @JvmField
        val B = SlotSetter(UiConstants.setKeyHash as Function2<Any?, Any?, Unit>)

        @JvmField
        val o = VerticalAlignment(Alignment.CenterVertically)

        @JvmField
        val r = HorizontalAlignment(Alignment.Start)

        /**
         * Centers on both axes, unlike o and r, which each cover one axis.
         */
        @JvmField
        val j: Alignment = Alignment.Center

        /**
         * The only instance, because the constructor is private. It delegates to
         * structuralEqualityPolicy, so values that are equal by equals count as unchanged.
         * SimpleState takes its policy as ComposeSlots, so states built through it always use this
         * one.
         */
        @JvmField
        val d0 = ComposeSlots()
    }
}

/** One of ComposeUiNode's setters (Updater.set's block). */
class SlotSetter(private val setter: Function2<Any?, Any?, Unit>) : Function2<Any?, Any?, Unit> by setter

/**
 * VerticalAlignment and HorizontalAlignment forward every call to the alignment they wrap.
 */
class VerticalAlignment(alignment: Alignment.Vertical) : Alignment.Vertical by alignment

class HorizontalAlignment(alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment

/**
 * RowPolicy, ColumnPolicy and BoxPolicy each equal only a wrapper of their own class over an equal
 * policy, so a RowPolicy never equals a ColumnPolicy over the same object.
 */
class RowPolicy(policy: MeasurePolicy) : MeasurePolicy by policy {
    /**
     * The delegate cannot be reached by name, so the policy is kept again here for equals and
     * hashCode.
     */
    private val real = policy

    override fun equals(other: Any?): Boolean = other is RowPolicy && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

class ColumnPolicy(policy: MeasurePolicy) : MeasurePolicy by policy {
    private val real = policy

    override fun equals(other: Any?): Boolean = other is ColumnPolicy && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

class BoxPolicy(policy: MeasurePolicy) : MeasurePolicy by policy {
    private val real = policy

    override fun equals(other: Any?): Boolean = other is BoxPolicy && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

/** Arrangement.Top as both the real vertical arrangement and the hub's own interface for it. */
object TopArrangement : Arrangement.Vertical by Arrangement.Top, VerticalArrangement {
    /**
     * Top places children with no gap between them, so the spacing reported is zero.
     */
    override fun spacing(): Float = 0f

    /**
     * Runs Arrangement.Top's arrange in the owner's Density scope. With sizes [10, 20] and size
     * 100, outPositions becomes [0, 10], and the extra space is left below.
     */
    override fun arrangeVertically(owner: Density, size: Int, sizes: IntArray, outPositions: IntArray) =
        with(Arrangement.Top) { owner.arrange(size, sizes, outPositions) }
}

/** The coroutine context effects are launched in (the composer's applyCoroutineContext). */
class TaskContext(context: CoroutineContext) : CoroutineContext by context

/** rememberCoroutineScope's scope: cancelled when it leaves the composition. */
class ScreenScope(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    /**
     * Remembered, forgotten and abandoned are forwarded only when the wrapped scope is itself a
     * RememberObserver; otherwise these calls do nothing.
     */
    override fun onRemembered() {
        (scope as? RememberObserver)?.onRemembered()
    }

    override fun onForgotten() {
        (scope as? RememberObserver)?.onForgotten()
    }

    override fun onAbandoned() {
        (scope as? RememberObserver)?.onAbandoned()
    }
}

/** A launched job; c is cancel. */
class TaskHandle(private val job: Job) : Job by job {
    /**
     * Cancels the wrapped job with cause; a null cause cancels it with a default cancellation
     * exception.
     */
    fun c(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
}

/** The store's event bus as the item page sends on it: h(expected, value) sets the value (updateState). */
class EventFlow(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    /**
     * With a null expected, the value is set unconditionally and true is returned. Otherwise
     * compareAndSet compares expected with the current value by equals and returns false on a
     * mismatch, leaving the value unchanged. For example, with current value 3, h(2, 5) returns
     * false, h(3, 5) sets 5, and h(null, 7) sets 7.
     */
    fun h(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            flow.value = value
            return true
        }
        return flow.compareAndSet(expected, value)
    }
}

/** LaunchedEffect's effect (LaunchedEffectImpl) under the name the code uses. */
class LaunchedTask(context: CoroutineContext, task: Function2<*, *, *>) :
    RememberObserver by androidx.compose.runtime.LaunchedEffectImpl(context, task as suspend CoroutineScope.() -> Unit)

/** A Saver of its save and restore functions. */
class SaverPair(private val save: Any, private val restore: Any) : Saver<Any?, Any> {
    /**
     * Invokes save with the SaverScope first and the value second. save must be a two-argument
     * function and restore a one-argument one, or the casts throw ClassCastException on first use.
     */
    override fun SaverScope.save(value: Any?): Any? = (save as Function2<Any?, Any?, Any?>).invoke(this, value)

    override fun restore(value: Any): Any? = (restore as Function1<Any?, Any?>).invoke(value)
}

/** The save and restore functions of the library's savers, by kind; they throw. */
class SaverLambdas(private val kind: Byte) : Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("saver $kind")

    override fun invoke(scope: Any?, value: Any?): Any? = throw UnsupportedOperationException("saver $kind")
}

class SaverCallbacks(private val kind: Byte) : Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("saver callback $kind")

    override fun invoke(scope: Any?, value: Any?): Any? = throw UnsupportedOperationException("saver callback $kind")
}

/** The composable bodies of the library's spring-spec lambdas, by kind; they throw. */
class MemoFactory(private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = throw UnsupportedOperationException("memo $kind")
}

/** Library holders the code keeps by kind, with nothing but their kind. */
class SpecHolder(@JvmField val kind: Byte)

class ColorLookup(@JvmField val kind: Byte)

class CompletedResult(@JvmField val kind: Byte)

// The semantics tree walk (getAllUncoveredSemanticsNodesToIntObjectMap) over the real nodes.

/** A Region the walk clips with; z sets it to bounds. */
class ClipState(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    /**
     * The Region is created once and reused: each z overwrites it, so a caller that needs an
     * earlier clip must copy it first.
     */
    @JvmField
    val f = Region()

    /**
     * Sets the region to left a, top b, right c, bottom d; a rectangle with c <= a or d <= b
     * leaves the region empty.
     */
    fun z(bounds: IntBounds) {
        f.set(bounds.a, bounds.b, bounds.c, bounds.d)
    }
}

/** IntRect (left a, top b, right c, bottom d). */
class IntBounds(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

/** A MutableIntObjectMap of the walk's results; h is set. */
class IntBoundsHolder(capacity: Int) {
    /**
     * h replaces any value already stored under the same key, so a duplicate id keeps the last
     * value written.
     */
    @JvmField
    val map = MutableIntObjectMap<Any?>(capacity)

    fun h(key: Int, value: Any?) = map.set(key, value)
}

object EmptyIntMaps {
    /**
     * One zero-capacity holder shared by all callers; because its map is mutable, anything written
     * into it is seen by every other user.
     */
    @JvmField
    val a = IntBoundsHolder(0)
}

/** SemanticsNodeWithAdjustedBounds. */
class SemanticsResult(@JvmField val node: SemanticsTreeNode, @JvmField val bounds: IntBounds)

/**
 * B rounds each edge with Math.round, so halves round up. Left 1.5, top 2.4, right 10.5 and bottom
 * -0.5 become 2, 2, 11 and 0.
 */
object BoundsConverter {
    /** Rect.roundToIntRect. */
    @JvmStatic
    fun B(rect: BoundsRect): IntBounds = IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
}

/** A semantics modifier node's bounds in the root (its coordinator's; none before it is placed). */
fun touchBoundsInRoot(node: Modifier.Node, @Suppress("UNUSED_PARAMETER") useMinimumTouchTarget: Boolean): BoundsRect =
    node.coordinator?.let { bounds(it.boundsInRoot()) } ?: BoundsRect.e

/**
 * Copies a Compose Rect's edges into a BoundsRect in left, top, right, bottom order.
 */
private fun bounds(rect: androidx.compose.ui.geometry.Rect) = BoundsRect(rect.left, rect.top, rect.right, rect.bottom)

/** A SemanticsNode: c its layout node, d its unmerged config, f its id. */
class SemanticsTreeNode(@JvmField val node: SemanticsNode) {
    // Built eagerly, so every SemanticsTreeNode also creates its layout, node-chain and
    // configuration wrappers at construction.
    @JvmField
    val c = LayoutTreeNode(node.layoutNode)

    @JvmField
    val d = SemanticsConfig(node.unmergedConfig)

    // The node id is the stable identity: l and j build new wrappers on each call, so compare f,
    // not wrapper instances.
    @JvmField
    val f = node.id

    // m gives the touch bounds in root coordinates, which may differ from the layout bounds that g
    // returns.
    fun m(): BoundsRect = bounds(node.touchBoundsInRoot)

    fun g(): BoundsRect = bounds(node.boundsInRoot)

    // Null for the root; otherwise a fresh wrapper of the parent on every call.
    fun l(): SemanticsTreeNode? = node.parent?.let { SemanticsTreeNode(it) }

    fun n(): Boolean = node.isFake

    // Passes the outer semantics modifier node through StoreNodes.of and casts the result. A null
    // result stays null, and a non-null result of another type throws ClassCastException.
    fun f(): SemanticsModifier? = StoreNodes.of(node.outerSemanticsNode) as SemanticsModifier?

    fun d(): NodeOwner? = node.findCoordinatorToGetBounds()?.let { NodeOwner(it) }

    // j ignores mask and wraps each replaced child anew, in order; a leaf gives an empty list.
    companion object {
        /** The node's children (replaced children, fakes left out). */
        @JvmStatic
        fun j(@Suppress("UNUSED_PARAMETER") mask: Int, node: SemanticsTreeNode): List<SemanticsTreeNode> =
            node.node.replacedChildren.map { SemanticsTreeNode(it) }
    }
}

/** The semantics root of an owner; a is the unmerged root node. */
class SemanticsRoot(private val owner: androidx.compose.ui.semantics.SemanticsOwner) {
    /**
     * Walks start from the unmerged root, so each node keeps its own configuration rather than one
     * merged with its descendants.
     */
    fun a(): SemanticsTreeNode = SemanticsTreeNode(owner.unmergedRootSemanticsNode)
}

/** A LayoutNode: J isPlaced, I isAttached, I (field) its node chain. */
class LayoutTreeNode(@JvmField val node: androidx.compose.ui.node.LayoutNode) {
    @JvmField
    val I = NodeChainRef(node.nodes)

    /**
     * Placement is reported separately from attachment, because a node can be attached but not
     * placed.
     */
    fun J(): Boolean = node.isPlaced

    fun I(): Boolean = node.isAttached
}

/** A NodeChain; c its outer coordinator. */
class NodeChainRef(chain: androidx.compose.ui.node.NodeChain) {
    /**
     * The outer coordinator is read once, when the wrapper is built.
     */
    @JvmField
    val c = Coordinator(chain.outerCoordinator)
}

class Coordinator(@JvmField val coordinator: androidx.compose.ui.node.NodeCoordinator)

/** A coordinator's size as a packed IntSize. */
fun coordinatorSize(coordinator: androidx.compose.ui.node.NodeCoordinator): Long =
    coordinator.size.let { ((it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL)) }

/**
 * Gives other's bounding box in this coordinator's space; with clipBounds true, the box is clipped
 * by the layers between the two coordinators.
 */
fun localBoundingBox(coordinator: androidx.compose.ui.node.NodeCoordinator, other: androidx.compose.ui.node.NodeCoordinator, clipBounds: Boolean): BoundsRect =
    bounds(coordinator.localBoundingBoxOf(other, clipBounds))

/**
 * position is a packed Offset holding two floats' bits in its high and low halves, and the result
 * is packed the same way.
 */
fun windowToLocal(coordinator: androidx.compose.ui.node.NodeCoordinator, position: Long): Long =
    coordinator.windowToLocal(androidx.compose.ui.geometry.Offset(position)).packedValue

/**
 * True when the coordinator has a graphics layer of its own.
 */
fun hasLayer(coordinator: androidx.compose.ui.node.NodeCoordinator): Boolean = coordinator.layer != null

object LayoutLookup {
    /**
     * Two overloads: a Coordinator is wrapped in a new NodeOwner, and a NodeOwner is returned
     * unchanged.
     */
    @JvmStatic
    fun n(coordinator: Coordinator): NodeOwner = NodeOwner(coordinator.coordinator)

    @JvmStatic
    fun n(owner: NodeOwner): NodeOwner = owner
}

/** SemanticsConfiguration: e its properties, g whether it merges its descendants. */
class SemanticsConfig(config: androidx.compose.ui.semantics.SemanticsConfiguration) {
    /**
     * The property map and the merging flag below are both read once, from the configuration at
     * construction.
     */
    @JvmField
    val e = PropertyMap(config.props)

    @JvmField
    val g = config.isMergingSemanticsOfDescendants
}

/** The configuration's scatter map: a metadata, b keys, c values; c(key) contains, g(key) get. */
class PropertyMap(private val map: MutableScatterMap<SemanticsPropertyKey<*>, Any?>) {
    /**
     * These are the map's backing arrays at construction. A slot of b or c holds an entry only
     * when its byte in a marks it full, so a walk must check a before reading the other two.
     */
    @JvmField
    val a: LongArray = map.metadata

    @JvmField
    val b: Array<Any?> = map.keys

    @JvmField
    val c: Array<Any?> = map.values

    /**
     * Looks up the wrapped SemanticsPropertyKey. A present key with a null value gives true here
     * but null from g.
     */
    fun c(key: SemanticsKey): Boolean = map.containsKey(key.key)

    fun g(key: SemanticsKey): Any? = map[key.key]
}

/** A SemanticsPropertyKey; c whether it is important for accessibility. */
class SemanticsKey(@JvmField val key: SemanticsPropertyKey<*>) {
    /**
     * Read once from the key at construction.
     */
    @JvmField
    val c = key.isImportantForAccessibility
}

object SemanticsKeys {
    /**
     * Keys whose presence marks a node as scrollable: v and u are the axis ranges, and p and o are
     * the scroll actions.
     */
    @JvmField
    val v = SemanticsKey(SemanticsProperties.VerticalScrollAxisRange)

    @JvmField
    val u = SemanticsKey(SemanticsProperties.HorizontalScrollAxisRange)

    @JvmField
    val p = SemanticsKey(SemanticsActions.ScrollBy)

    @JvmField
    val o = SemanticsKey(SemanticsActions.ScrollToIndex)
}

object SemanticsFlags {
    /** The click action, whose nodes get the minimum touch target. */
    @JvmField
    val b = SemanticsKey(SemanticsActions.OnClick)
}

/** The semantics modifier node of a SemanticsNode. */
interface SemanticsModifier

/**
 * Both error holders pass the message to Logger.illegalState.
 */
object InternalErrors {
    @JvmStatic
    fun b(message: String) = Logger.illegalState(message)
}

object ComposeErrors {
    @JvmStatic
    fun b(message: String) = Logger.illegalState(message)
}

/**
 * x goes in the high 32 bits and y's low 32 bits in the low half, masked so a negative y does not
 * spill over; x 1 and y 2 give 0x0000000100000002.
 */
object Offsets {
    /** Offset(x, y) packed from two floats. */
    @JvmStatic
    fun b(x: Long, y: Long): Long = (x shl 32) or (y and 0xffffffffL)
}

/**
 * Hands a packed IntSize to SizeUtil.toSize and returns the packed Offset it produces.
 */
object Numbers {
    /** An IntSize as the packed Offset of its width and height. */
    @JvmStatic
    fun C(size: Long): Long = SizeUtil.toSize(size)
}

// Library values of the code's other helpers.

object ConstraintBits {
    /**
     * Each call unpacks the Constraints bits again: j gives the min width, h the max width, i the
     * min height and g the max height. An unbounded max reads as Int.MAX_VALUE.
     */
    @JvmStatic
    fun j(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minWidth

    @JvmStatic
    fun h(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth

    @JvmStatic
    fun i(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).minHeight

    @JvmStatic
    fun g(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
}

object CharSearch {
    /**
     * S is true when the char occurs anywhere in chars. X returns the first index at or after
     * startIndex, or -1, and ignores mask. r0 trims whitespace at both ends.
     */
    @JvmStatic
    fun S(chars: CharSequence, char: Char): Boolean = chars.contains(char)

    @JvmStatic
    fun r0(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun X(text: CharSequence, char: Char, startIndex: Int, @Suppress("UNUSED_PARAMETER") mask: Int): Int = text.indexOf(char, startIndex)
}

object ByteUtils {
    @JvmField
    val a: ByteArray = okhttp3.internal.EMPTY_BYTE_ARRAY

    /** okhttp's toNonNegativeInt: the number, clamped to Int, or defaultValue when it is none. */
    @JvmStatic
    fun r(text: String?, defaultValue: Int): Int {
        // Null text, non-numeric text, a decimal such as 1.5 and a number too large for a Long all
        // give defaultValue. The text is parsed as a Long first so that large values can be
        // clamped.
        val value = text?.toLongOrNull() ?: return defaultValue
        // Negatives become 0 and values above Int.MAX_VALUE become Int.MAX_VALUE: -5 gives 0, and
        // 9999999999 gives 2147483647.
        return value.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }
}

/** Response headers as okhttp's Headers: b name, d value. */
class HeaderList(private val headers: okhttp3.Headers) {
    /**
     * Indices run from 0 to size() - 1. b and d at the same index give one header's name and
     * value, and a repeated name appears once per occurrence.
     */
    fun size(): Int = headers.size

    fun b(index: Int): String = headers.name(index)

    fun d(index: Int): String = headers.value(index)
}

/** okhttp's CacheControl, in its constructor's order. */
class CacheDirectives(
    @JvmField val noCache: Boolean, @JvmField val noStore: Boolean, @JvmField val maxAgeSeconds: Int, @JvmField val sMaxAgeSeconds: Int,
    @JvmField val isPrivate: Boolean, @JvmField val isPublic: Boolean, @JvmField val mustRevalidate: Boolean, @JvmField val maxStaleSeconds: Int,
    @JvmField val minFreshSeconds: Int, @JvmField val onlyIfCached: Boolean, @JvmField val noTransform: Boolean, @JvmField val immutable: Boolean,
    @JvmField val headerValue: String?,
)

/** kotlin.time's DurationUnit; e is its TimeUnit. */
enum class TimeUnitKind(@JvmField val e: java.util.concurrent.TimeUnit) {
    /**
     * Entries run from nanoseconds to days, so comparing ordinals ranks units by size.
     */
    NANOSECONDS(java.util.concurrent.TimeUnit.NANOSECONDS),
    MICROSECONDS(java.util.concurrent.TimeUnit.MICROSECONDS),
    MILLISECONDS(java.util.concurrent.TimeUnit.MILLISECONDS),
    SECONDS(java.util.concurrent.TimeUnit.SECONDS),
    MINUTES(java.util.concurrent.TimeUnit.MINUTES),
    HOURS(java.util.concurrent.TimeUnit.HOURS),
    DAYS(java.util.concurrent.TimeUnit.DAYS),
}

object TimeSources {
    @JvmField
    val e = CompanionRegistry()
}

object TimeBase {
    @JvmField
    val a = 0
}

object EmptyMapHolder {
    /**
     * One shared, immutable empty map.
     */
    @JvmField
    val e: Map<Any?, Any?> = emptyMap()
}

/**
 * Typed as Int? but always set from SDK_INT, so it is never null.
 */
object ApiLevel {
    /** The platform's API level (Build.VERSION.SDK_INT). */
    @JvmField
    val a: Int? = android.os.Build.VERSION.SDK_INT
}

object SuppressedAccessor {
    /**
     * Looked up once by reflection; it is null if the lookup throws, so callers must check it
     * before invoking.
     */
    @JvmField
    val b: java.lang.reflect.Method? = runCatching { Throwable::class.java.getMethod("getSuppressed") }.getOrNull()
}

/** The failures a coroutine has pending (a), and whether they were recorded (b). */
class PendingFailures(@JvmField val a: List<PendingFailure>, @JvmField val b: Boolean)

class PendingFailure(@JvmField val error: Throwable)

/** The failures attached to an error as one suppressed throwable. */
class CompositeFailure(@JvmField val pending: PendingFailures) : Throwable("Pending failures: " + pending.a.size)

/** A continuation resumed in its own context. */
class ContextContinuation(private val delegate: SuspendCallback, override val context: CoroutineContext) : kotlin.coroutines.Continuation<Any?> {
    /**
     * Passes the result on to delegate while reporting its own context, so code resumed through it
     * sees the context given here, not the delegate's.
     */
    override fun resumeWith(result: kotlin.Result<Any?>) = delegate.resumeWith(result)
}

/** A continuation under the name the code uses. */
class SuspendCallback(private val delegate: kotlin.coroutines.Continuation<Any?>) : kotlin.coroutines.Continuation<Any?> by delegate

/** The density of a context with its font scale converter (DensityWithConverter). */
class DensityInfo(@JvmField val density: Float, @JvmField val fontScale: Float, @JvmField val converter: ScaleConverter)

/** A font scale converter (FontScaleConverter). */
interface ScaleConverter {
    /**
     * convertSpToDp and convertDpToSp are expected to undo each other: converting a value one way
     * and then back gives the value again.
     */
    fun convertSpToDp(sp: Float): Float

    fun convertDpToSp(dp: Float): Float
}

class LinearScaleConverter(private val fontScale: Float) : ScaleConverter {
    /**
     * Multiplies sp by the font scale, so 14 sp at scale 1.5 gives 21 dp; convertDpToSp divides
     * back, and a scale of 0 gives infinity or NaN.
     */
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}

object ScaleConverters {
    /** The platform's non-linear converter of a font scale, none here (the linear one stands in). */
    @JvmStatic
    fun a(@Suppress("UNUSED_PARAMETER") fontScale: Float): ScaleConverter? = null
}

/**
 * Forwards to Colors.withAlpha, with alpha first and the packed color second.
 */
object ColorMath {
    /** Color.copy(alpha). */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Colors.withAlpha(alpha, color)
}

/**
 * Forwards to Backgrounds.background and wraps the result, so it can be chained with c.
 */
object BackgroundModifier {
    @JvmStatic
    fun s(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): ComposeModifier =
        ComposeModifier(Backgrounds.background(modifier, color, shape))
}

/**
 * The policy comes from maybeCachedBoxMeasurePolicy; two BoxPolicy wrappers are equal whenever the
 * policies they wrap are equal.
 */
object BoxPolicies {
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy =
        BoxPolicy(androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}

/** A row or column child's weight. */
class WeightModifier(weight: Float, fill: Boolean) : ComposeModifier(androidx.compose.foundation.layout.LayoutWeightElement(weight, fill))

/**
 * Elements under the names the code uses: a pointer input running callback with the input scope, a
 * focusable. The input-scope and swipe elements (withInputScope, withCoreLoader, which nothing calls)
 * add nothing.
 */
class InputScopeModifier : ComposeModifier(Modifier)

/**
 * Each pointer input run invokes callback with the PointerInputScope as its single argument.
 * callback must be a one-argument function, or the cast throws when the handler first runs.
 */
class PointerModifier(callback: Any) : ComposeModifier(ModifierUtil.pointerInput(
    androidx.compose.ui.input.pointer.PointerInputEventHandler { (callback as Function1<Any?, Any?>).invoke(this) }))

/**
 * A null tracker passes a null interaction source to FocusableElement.
 */
class FocusableModifier(tracker: InteractionTracker?) : ComposeModifier(androidx.compose.foundation.FocusableElement(tracker?.source))

class SwipeModifier(target: SwipeTarget, config: SwipeConfig, direction: SwipeDirection, enabled: Boolean) : ComposeModifier(Modifier)

class InteractionTracker(@JvmField val source: androidx.compose.foundation.interaction.MutableInteractionSource?)

class SwipeTarget

class SwipeConfig

class SwipeDirection

/** ViewHolder state of a view: its view, a pending value and what dismisses it. */
class ViewHolderState(@JvmField val view: View, @JvmField var pending: Any?, @JvmField val onDismiss: Function0<*>)

object ViewKeys {
    /**
     * b is LocalContext and f is LocalView, the composition locals for the current Context and
     * View.
     */
    @JvmField
    val b = androidx.compose.ui.platform.LocalContext

    @JvmField
    val f = androidx.compose.ui.platform.LocalView
}

class TitleSpec

class CompositionRef

class NodeFactory(@JvmField val c: Function2<*, *, *>, @JvmField val d: Function2<*, *, *>, @JvmField val e: Function2<*, *, *>)

class ParentContext(@JvmField val context: androidx.compose.runtime.CompositionContext)

/**
 * Equal when both wrap the same Class, so it can key maps by type.
 */
class ClassRef(@JvmField val type: Class<*>) {
    override fun equals(other: Any?): Boolean = other is ClassRef && other.type == type

    override fun hashCode(): Int = type.hashCode()
}

class CornerShape(shape: androidx.compose.ui.graphics.Shape) : androidx.compose.ui.graphics.Shape by shape

class PainterRef(@JvmField val painter: androidx.compose.ui.graphics.painter.Painter)
