/*
 * Groups plain holders and shapes around three areas: a Modifier node chain, a coroutine context
 * sum and text savers. ChainNode links forward through next, TreeNode owns a NodeChain starting at
 * its head, and NodeStack with NodeStacks.popOrNull gives last-in, first-out traversal over chain
 * nodes. CombinedSuppressor and SharedInstance.PRIORITY_KEY serve the context fold.
 * SaverRegistry's savers are distinct instances that only its save method takes. The suppressions
 * let the file reference library-internal members and leave parameters unread.
 */
@file:Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View

/*
 * The names DispatchFunction's kinds read, as their lines read them. Its kinds are library lambdas
 * merged into it (a coroutine context's toString, plus and fold, LayoutNode's setters of
 * Compose ui, ui-text's savers) and two of G-Pad's own content lambdas; the real libraries hold their
 * own copies and nothing in G-Pad builds these kinds, so their types carry only the members the lines
 * read, forwarding to the real pieces where there is one (kotlin's CombinedContext, runtime's
 * MutableVector, the composer); the other members throw.
 */

// Kind 1.

interface Describable

// Kind 3: the menu's "Пульт" label.

object TextDefaults {
    /** The colour Text falls back to (Color.Unspecified: the style's, else the content colour), as FaceLayoutMenuContent's menu draws the label. */
    @JvmField
    val BASE: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
}

// Kinds 6-9: LayoutNode's setters (ComposeUiNode's SetModifier, SetCompositionLocalMap, SetMeasurePolicy, SetCompositeKeyHash).

interface NodeRef

/**
 * These are empty marker interfaces with no members, so values of these types are only passed
 * along by type.
 */
interface NodeModifier

interface MeasureRule

interface ValueMap

abstract class ValueMapImpl : ValueMap

interface ScaleInfo

interface NodeMode

interface NodeSettings

/** The Modifier.Node of a node chain: its flags, the next node, the node it stands for (itself, or the node it delegates for). */
abstract class ChainNode {
    @JvmField
    var next: ChainNode? = null
    @JvmField
    var flags = 0
    @JvmField
    var aggregateFlags = 0
    @JvmField
    var node: ChainNode = this
    @JvmField
    var attached = false
    @JvmField
    var updatePending = false

    abstract fun onModeChanged()
}

interface ChainMember

abstract class DelegatingNode : ChainNode() {
    /**
     * Head of this node's delegates, null until one is set.
     */
    @JvmField
    var delegate: ChainNode? = null
}

/**
 * head is fixed at construction; the chain is walked from it through next.
 */
class NodeChain(@JvmField val head: ChainNode)

/**
 * values, mode and view start null; subclasses supply the setters and invalidation calls that the
 * kinds issue.
 */
abstract class TreeNode(@JvmField val chain: NodeChain) : NodeRef {
    @JvmField
    var values: ValueMap? = null
    @JvmField
    var mode: NodeMode? = null
    @JvmField
    var view: View? = null

    abstract fun setNodeModifier(modifier: NodeModifier)
    abstract fun setMeasureRule(rule: MeasureRule)
    abstract fun setBasis(basis: ScaleInfo)
    abstract fun setSettings(settings: NodeSettings)
    abstract fun invalidateMode()
    abstract fun invalidateDraw()
    abstract fun invalidateLayout()
    abstract fun parentNode(): TreeNode?
}

/** The locals LayoutNode reads from its CompositionLocalMap: density, layout direction, view configuration. */
object LocalKeys {
    /**
     * Each key is the real Compose ui local itself, not a copy, so it is the same object the
     * library uses.
     */
    @JvmField
    val BASIS_KEY = androidx.compose.ui.platform.LocalDensity
    @JvmField
    val MODE_KEY = androidx.compose.ui.platform.LocalLayoutDirection
    @JvmField
    val SETTINGS_KEY = androidx.compose.ui.platform.LocalViewConfiguration
}

object ValueLookup {
    /**
     * Throws for every map and key, so no local value is ever returned.
     */
    @JvmStatic
    fun read(map: ValueMapImpl, key: androidx.compose.runtime.CompositionLocal<*>): Any? = throw UnsupportedOperationException("locals")
}

object NodeUpdates {
    @JvmStatic
    fun schedule(node: ChainNode) {
        throw UnsupportedOperationException("node update")
    }
}

/** A stack of chain nodes: runtime's MutableVector over the given slots. */
class NodeStack(items: Array<ChainNode?>) {
    /**
     * Built with size 0, so the given array only lends storage. The stack starts empty whatever
     * items holds, and add grows it past that array's length.
     */
    @JvmField
    val vector = androidx.compose.runtime.collection.MutableVector(items, 0)

    /**
     * Adds at the end, which popOrNull treats as the top.
     */
    fun push(node: ChainNode) {
        vector.add(node)
    }
}

/**
 * popOrNull takes from the end: after pushing a then b, it returns b, then a, then null.
 */
object NodeStacks {
    /** The top of the stack, removed; null when there is no stack or it is empty. */
    @JvmStatic
    fun popOrNull(stack: NodeStack?): ChainNode? =
        if (stack == null || stack.vector.size == 0) null else stack.vector.removeAt(stack.vector.size - 1)
}

// Kind 10: CoroutineContext.plus's fold.

interface PriorityElement : kotlin.coroutines.CoroutineContext.Element

/** The copy's key of its priority element (the interceptor key of CoroutineContext.plus). */
class SharedInstance private constructor() : kotlin.coroutines.CoroutineContext.Key<PriorityElement> {
    /**
     * The private constructor leaves PRIORITY_KEY as the only instance. Keys are matched by
     * identity, so every lookup must use it.
     */
    companion object {
        @JvmField
        val PRIORITY_KEY = SharedInstance()
    }
}

/** kotlin's CombinedContext of element (outermost) and the rest. */
class CombinedSuppressor(element: kotlin.coroutines.CoroutineContext.Element, rest: kotlin.coroutines.CoroutineContext) :
    kotlin.coroutines.CoroutineContext by kotlin.coroutines.CombinedContext(rest, element)

// Kind 15.

object ComposableLambdas {
    /**
     * Throws for every key, so no lambda is produced.
     */
    @JvmStatic
    fun forKey(key: Int): Any = throw UnsupportedOperationException("composable lambda")
}

// Kinds 17-28: ui-text's savers of the copy's boxed values.

class StateSaver

/**
 * Six distinct StateSaver instances that differ only by identity; save throws whatever saver it
 * gets.
 */
object SaverRegistry {
    @JvmField
    val CONTENT_SAVER = StateSaver()
    @JvmField
    val ITEM_SAVER = StateSaver()
    @JvmField
    val MEASURE_SAVER = StateSaver()
    @JvmField
    val FLOW_SAVER = StateSaver()
    @JvmField
    val COLOR_SAVER = StateSaver()
    @JvmField
    val OFFSET_SAVER = StateSaver()

    @JvmStatic
    fun save(value: Any?, saver: StateSaver, scope: androidx.compose.runtime.saveable.SaverScope): Any = throw UnsupportedOperationException("text savers")
}

/**
 * Immutable boxes for the values the savers would handle; each holds its fields exactly as given.
 */
class SpanText(@JvmField val text: String, @JvmField val content: Any?)

class SpanItem

class IndexValue(@JvmField val value: Int)

class ScalePair(@JvmField val first: Float, @JvmField val second: Float)

class IndentPair(@JvmField val first: Long, @JvmField val second: Long)

/** A TextUnit, boxed. */
class TextUnitValue(@JvmField val packedValue: Long)

class ScaleValue(@JvmField val value: Float)

class MergedFlow(@JvmField val primary: Any?, @JvmField val secondary: Any?)

class AnnotationValue(@JvmField val value: Any?)

class PackedRange(@JvmField val packed: Long)

class ShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val extra: Float)

class LabelValue(@JvmField val value: Any?)

class CountValue(@JvmField val value: Any?)
