/*
 * Declares the holders that TaggedFunction's kinds read, grouped by kind; most are bare shapes
 * carrying only the fields and calls a kind's lines touch. Sizes, offsets, corner radii and
 * colours travel as packed Longs. Where a real Compose counterpart exists, a holder unpacks the
 * Long into a geometry value, calls the counterpart and packs the result again. Path2 and Bitmap2
 * keep the android object and reach Compose's AndroidPath and AndroidImageBitmap through it, so
 * both views act on one path or bitmap. The hub's own kinds run real code: ListScope feeds item
 * lambdas to LazyListScope.items, PatternMatch copies regex groups, and Geometry.addHexagon
 * appends a closed six-point contour.
 */
@file:Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.toSize

/*
 * The names TaggedFunction's kinds read, as their lines read them. Most kinds are library lambdas
 * merged into it (kotlin's collection toString, Compose's alignment lines, insets rulers,
 * border drawing, text handles, view-tree owners, edit-command logging, font requests, okhttp's cache
 * and connection pool): the real libraries hold their own and nothing in the hub builds these
 * kinds, so their types carry only the members the lines read, forwarding to the real Compose and
 * Kotlin pieces where there is one (paths, bitmaps, sizes, regex groups); the other members throw.
 * The hub's own: kind 26 (the setup-guide list) runs through ListScope on the
 * real LazyListScope, kind 21 (a cue sheet's track files) through PatternMatch, kind 27 (the hexagon
 * background, built by nothing) through Geometry.addHexagon.
 */

// Kinds 0 and 1: kotlin's AbstractCollection / AbstractMap toString.

abstract class BaseCollection<E> : kotlin.collections.AbstractCollection<E>()

/**
 * AbstractMap's toString renders {key=value, ...} and AbstractCollection's renders [a, b]; a
 * subclass supplies only its entries or iterator and its size.
 */
abstract class BaseMap<K, V> : kotlin.collections.AbstractMap<K, V>()

// Kind 2.

class Event

/**
 * The private constructor leaves DEFAULT as the only Flags instance, so flags compare by identity.
 */
class Flags private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Flags()
    }
}

interface EventHandler {
    fun dispatch(event: Event, target: Any?)
}

abstract class Scope(@JvmField val handler: EventHandler) {
    abstract fun resolve(flags: Flags): Any?
}

// Kind 3: alignment lines of a layout node and its ancestors.

class Key

/**
 * parent is null at the root, and following parent links walks up through the ancestors.
 */
abstract class SubcomposeLayoutNode {
    @JvmField
    var parent: SubcomposeLayoutNode? = null
}

abstract class Node {
    abstract fun getMaxDepth(): Int
    abstract fun getPending(): PendingLines
    abstract fun refresh()
    abstract fun getRoot(): SubcomposeLayoutNode
}

interface LinesOwner {
    fun getRoot(): SubcomposeLayoutNode
}

abstract class Tracker(@JvmField val owner: LinesOwner) {
    abstract fun record(key: Key, value: Int, node: SubcomposeLayoutNode)
    abstract fun lookup(node: SubcomposeLayoutNode): Map<*, *>
    abstract fun count(node: SubcomposeLayoutNode, key: Key): Int
}

// Kind 4.

class DrawParams(@JvmField val value: Any?)

interface DrawTarget {
    fun drawWith(value: Any?): Any?
}

// Kind 5: insets rulers.

interface Countable {
    fun count(): Int
}

open class Side

class SideInfo(@JvmField val startKey: Any?, @JvmField val endKey: Any?) : Side()

class Tone

class Entry(
    @JvmField val startValue: Any?, @JvmField val animating: State<*>, @JvmField val sourceKey: Any?, @JvmField val sourceValue: Any?,
    @JvmField val targetKey: Any?, @JvmField val targetValue: Any?, @JvmField val endValue: Any?,
)

/**
 * items may hold more slots than the list uses. Only the first size of them count, so emptiness is
 * tested on size and not on items.size.
 */
class ArrayList2(@JvmField val items: Array<Any?>, @JvmField val size: Int) {
    fun isNotEmpty(): Boolean = size != 0
}

interface Pairs {
    fun get(index: Int): Any?
}

interface Info {
    fun leftKey(): Any?
    fun topKey(): Any?
    fun rightKey(): Any?
    fun bottomKey(): Any?
}

interface ReadableState {
    fun getValue(): Any?
}

interface MutableState2 : ReadableState

class InsetsListener(
    @JvmField val insetSet: Countable, @JvmField val insets: Map<*, *>, @JvmField val rectStates: ArrayList2, @JvmField val rectKeys: Pairs,
)

interface InsetsOwner {
    fun getInsetsListener(): InsetsListener
}

class InsetsHolder(@JvmField val owner: InsetsOwner)

interface Invalidator {
    fun invalidate()
}

class OwnerNode(@JvmField val invalidator: Invalidator)

interface Coordinates {
    fun positionOf(offset: Long): Long
    fun getSize(): Long
}

interface Layout {
    fun getCoordinates(): Coordinates
    fun getOwnerNode(): OwnerNode
}

/**
 * Starts inactive with position and size at zero; both are packed Longs in the form Coordinates
 * returns.
 */
abstract class InsetsState(@JvmField val layout: Layout) {
    @JvmField
    var active = false
    @JvmField
    var position = 0L
    @JvmField
    var size = 0L

    abstract fun set(key: Any?, value: Int)
}

abstract class InsetsPainter {
    companion object {
        @JvmField
        val TONE = Tone()
        @JvmField
        val SIDES = arrayOf<Side>()

        @JvmStatic
        fun record(state: InsetsState, key: Any?, value: Any?, width: Int, height: Int) {
            throw UnsupportedOperationException("insets")
        }
    }
}

/** Packed sizes (Size/IntSize) compared by value. */
object Sizes {
    /**
     * Packed values compare as whole Longs, so two sizes match only when every bit of both halves
     * does. For float sizes this makes 0.0 and -0.0 differ, and makes a NaN half equal to the same
     * NaN bits.
     */
    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = a == b

    /** Size.center: the packed Offset of a packed Size's middle. */
    @JvmStatic
    fun center(size: Long): Long = androidx.compose.ui.geometry.Size(size).center.packedValue
}

// Kind 6.

interface Resolver {
    fun resolve(value: Any?): Any?
}

// Kind 8: a text field's cursor handle in the semantics.

interface Clock {
    fun now(): Long
}

class PropertyKey(@JvmField val name: String)

object Keys {
    @JvmField
    val HANDLE = PropertyKey("SelectionHandleInfo")
}

enum class HandleKind { SelectionStart, SelectionEnd, Cursor }

class Placement(@JvmField val kind: HandleKind, @JvmField val position: Long, @JvmField val anchor: Anchor, @JvmField val visible: Boolean)

interface Sink {
    fun put(key: PropertyKey, value: Any?)
}

// Kinds 9 and 23.

class ContentSource

class ContentProvider

class Input

class ValueWrapper(@JvmField val source: Any?, @JvmField val kind: Byte)

// Kind 10: a border drawn in a cached draw scope.

class LayoutDir

interface MeasureParams {
    fun getSize(): Long
    fun getLayoutDirection(): LayoutDir
}

interface Scope2

abstract class Measure(@JvmField val params: MeasureParams) : Scope2 {
    abstract fun getDensity(): Float
    abstract fun onDraw(block: Any): CanvasOps
}

/**
 * For a packed Size of 40 by 20, minDimension gives 20.
 */
object Sizes2 {
    /** The smaller side of a packed Size. */
    @JvmStatic
    fun minDimension(size: Long): Float = androidx.compose.ui.geometry.Size(size).minDimension
}

/**
 * compareTo follows a total order rather than ==, so equal(0f, -0f) is false and equal(Float.NaN,
 * Float.NaN) is true.
 */
object Compare {
    @JvmStatic
    fun equal(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}

open class ShapeOutline

class Shape1(@JvmField val path: Path2) : ShapeOutline()

class Shape2(@JvmField val roundRect: Path3) : ShapeOutline()

class Shape3 : ShapeOutline()

interface OutlineShape {
    fun createOutline(size: Long, direction: LayoutDir, density: Measure): ShapeOutline
}

class FillStyle(@JvmField val color: Long)

class OutlineNode(@JvmField val width: Float, @JvmField val shape: OutlineShape, @JvmField val fill: FillStyle?) {
    @JvmField
    var cache: Cache? = null
}

class Cache {
    @JvmField
    var path: Path2? = null
    @JvmField
    var image: Bitmap2? = null
    @JvmField
    var canvas: Painter2? = null
    @JvmField
    var scope: OffscreenDrawScope? = null
}

class Rect2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** Compose's AndroidPath under the names kind 10 reads: its android Path and the RectF it adds rectangles through. */
class Path2(@JvmField val path: android.graphics.Path) {
    @JvmField
    var rectF: RectF? = null
    /**
     * Wraps the same android Path, so edits made through real and through path act on one object.
     */
    private val real = androidx.compose.ui.graphics.AndroidPath(path)

    /**
     * Copies the bounds into a new Rect2 on each call, so the result does not follow later edits.
     */
    fun getBounds(): Rect2 = real.getBounds().let { Rect2(it.left, it.top, it.right, it.bottom) }

    fun reset() {
        real.reset()
    }

    /** This path becomes first op second (operation 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference). */
    fun op(first: Path2, second: Path2, operation: Int) {
        // The int goes to PathOperation unchanged; op(a, b, 1), which is intersect, leaves only
        // the area that a and b share.
        real.op(first.real, second.real, androidx.compose.ui.graphics.PathOperation(operation))
    }

    companion object {
        @JvmStatic
        fun addRoundRect(path: Path2, roundRect: Path3) {
            // Each corner's packed Long becomes a CornerRadius with its own x and y, so elliptic
            // corners keep both radii.
            path.real.addRoundRect(androidx.compose.ui.geometry.RoundRect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom,
                CornerRadius(roundRect.topLeft), CornerRadius(roundRect.topRight), CornerRadius(roundRect.bottomRight), CornerRadius(roundRect.bottomLeft)))
        }
    }
}

/**
 * Corner radii are packed CornerRadius Longs, with x in the high half and y in the low half.
 * insetRadius(3, an 8 by 8 radius) gives 5 by 5, and an inset of 10 gives 0 by 0 rather than a
 * negative radius.
 */
class Path3(
    @JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float,
    @JvmField val topLeft: Long, @JvmField val topRight: Long, @JvmField val bottomRight: Long, @JvmField val bottomLeft: Long,
)

object Paths {
    /**
     * Returns a new empty path on each call, so no two callers share one.
     */
    @JvmStatic
    fun create(): Path2 = Path2(android.graphics.Path())

    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }
}

/**
 * All four corners at radius 8 by 8 give true; the same corners at 8 by 4 give false, because x
 * and y differ.
 */
object RoundRects {
    /** Whether every corner of the round rect has one and the same radius on both axes (RoundRect.isSimple). */
    @JvmStatic
    fun isSimple(rect: Path3): Boolean = androidx.compose.ui.geometry.RoundRect(rect.left, rect.top, rect.right, rect.bottom,
        CornerRadius(rect.topLeft), CornerRadius(rect.topRight), CornerRadius(rect.bottomRight), CornerRadius(rect.bottomLeft)).isSimple
}

/** A corner radius shrunk by inset on both axes, never below zero. */
fun insetRadius(inset: Float, radius: Long): Long =
    CornerRadius(Math.max(0f, CornerRadius(radius).x - inset), Math.max(0f, CornerRadius(radius).y - inset)).packedValue

/**
 * value starts null. Every holder of the same Result2, such as a BitmapOutlineDraw, sees whatever
 * is stored in it.
 */
class Result2 {
    @JvmField
    var value: Any? = null
}

class Tag(@JvmField val value: Int)

/** Compose's AndroidImageBitmap under the names kind 10 reads: its bitmap and its config's value. */
class Bitmap2(@JvmField val bitmap: android.graphics.Bitmap) {
    /**
     * The Int is Compose's ImageBitmapConfig value, not android's Bitmap.Config ordinal, and
     * Bitmaps.create takes that same value back.
     */
    fun getConfig(): Int = androidx.compose.ui.graphics.AndroidImageBitmap(bitmap).config.value
}

object Bitmaps {
    /**
     * Makes a Compose ImageBitmap and unwraps its android Bitmap; a width or height of zero or
     * less makes creation throw.
     */
    @JvmStatic
    fun create(width: Int, height: Int, config: Int): Bitmap2 =
        Bitmap2(androidx.compose.ui.graphics.ImageBitmap(width, height, androidx.compose.ui.graphics.ImageBitmapConfig(config)).asAndroidBitmap())
}

object Canvases {
    /**
     * A Canvas with no bitmap behind it, one instance shared by every user.
     */
    @JvmField
    val EMPTY = Canvas()
}

interface DrawCanvas {
    fun save()
    fun restore()
}

class Painter2 : DrawCanvas {
    @JvmField
    var canvas: Canvas? = null

    override fun save() {
        // canvas must be set first or !! throws NullPointerException, and each restore pairs with
        // an earlier save.
        canvas!!.save()
    }

    override fun restore() {
        canvas!!.restore()
    }
}

interface CanvasOps {
    fun translate(dx: Float, dy: Float)
    fun scale(scaleX: Float, scaleY: Float, pivot: Long)
}

abstract class CanvasContext(@JvmField val transform: Any) {
    abstract fun getSize(): Long
    abstract fun setSize(size: Long)
    abstract fun getCanvas(): DrawCanvas
}

class DrawState {
    @JvmField
    var density: Scope2? = null
    @JvmField
    var direction: LayoutDir? = null
    @JvmField
    var canvas: DrawCanvas? = null
    @JvmField
    var size = 0L
}

class RunnerContext(@JvmField val layer: Any?, private val canvas: DrawCanvas) {
    fun getCanvas(): DrawCanvas = canvas
}

interface AnimationRunner {
    fun getSize(): Long
    fun getCenter(): Long
    fun getContext(): RunnerContext

    /** getSize under BitmapPainter's name. */
    fun size(): Long = getSize()

    /**
     * drawImage casts the scope to PainterScope, so any other runner throws ClassCastException.
     */
    companion object {
        /** DrawScope.drawImage of a painter's scope (PainterScope): the whole bitmap of srcSize into dstSize. */
        @JvmStatic
        fun drawImage(scope: AnimationRunner, image: BitmapImage, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: Filter?, filterQuality: Int, mask: Int) =
            (scope as PainterScope).drawImage(image, srcSize, dstSize, alpha, colorFilter, filterQuality)

        @JvmStatic
        fun drawRect(scope: AnimationRunner, color: Long, size: Long, mask: Int) {
            throw UnsupportedOperationException("drawRect")
        }

        @JvmStatic
        fun drawPath(scope: AnimationRunner, path: Path2, fill: FillStyle?, alpha: Float, stroke: StrokeStyle?, mask: Int) {
            throw UnsupportedOperationException("drawPath")
        }
    }
}

/** The offscreen draw scope the border caches (CanvasDrawScope): its draw context and its draw parameters. */
class OffscreenDrawScope : AnimationRunner {
    @JvmField
    var context: CanvasContext? = null
    /**
     * getSize, getCenter and getContext all read this one DrawState, so they see whatever size and
     * canvas were stored last.
     */
    @JvmField
    val drawState = DrawState()

    override fun getSize(): Long = drawState.size

    /** The centre of the packed size. */
    override fun getCenter(): Long = androidx.compose.ui.geometry.Size(drawState.size).center.packedValue

    /**
     * Builds a new RunnerContext on each call with no layer; drawState.canvas must already be set
     * or !! throws.
     */
    override fun getContext(): RunnerContext = RunnerContext(null, drawState.canvas!!)
}

/**
 * An IntSize of 30 by 12 becomes a Size of 30.0 by 12.0, packed again into a Long with different
 * bits.
 */
object SizeUtil {
    /** IntSize to Size: both packed halves as floats. */
    @JvmStatic
    fun toSize(size: Long): Long = androidx.compose.ui.unit.IntSize(size).toSize().packedValue
}

object ColorUtil {
    @JvmField
    val OPAQUE: Long = argbColor(0xFF000000)

    @JvmStatic
    fun copyAlpha(alpha: Float, color: Long): Long = Colors.withAlpha(alpha, color)
}

class Filter(@JvmField val blendMode: Int, @JvmField val color: Long)

interface DrawStyle

/** The fill draw style. */
object Fill : DrawStyle

class TaggedBiFunction(@JvmField val target: Any?, @JvmField val fill: FillStyle?, @JvmField val type: Byte)

class TaggedAction(@JvmField val type: Byte)

class BitmapOutlineDraw(@JvmField val bounds: Rect2, @JvmField val image: Result2, @JvmField val size: Long, @JvmField val filter: Filter?)

class RoundRectOutlineDraw(
    @JvmField val fillsShape: Boolean, @JvmField val fill: FillStyle?, @JvmField val cornerRadius: Long, @JvmField val halfInset: Float,
    @JvmField val inset: Float, @JvmField val topLeft: Long, @JvmField val innerSize: Long, @JvmField val stroke: StrokeStyle,
)

class RectOutlineDraw(@JvmField val fill: FillStyle?, @JvmField val offset: Long, @JvmField val size: Long, @JvmField val style: DrawStyle)

// Kind 11 and 27: the hub's hexagon background.

abstract class AnimationTarget(@JvmField val state: AnimationState) {
    abstract fun finish()
    abstract fun start()
}

class BackgroundSpec

class Callback2(
    @JvmField val spec: BackgroundSpec, @JvmField val highlightPath: Path2, @JvmField val end: Long, @JvmField val gridPath: Path2,
    @JvmField val stroke: StrokeStyle,
) {
    fun apply(target: AnimationTarget) {
        throw UnsupportedOperationException("background")
    }
}

/**
 * roundOffset rounds each half to the nearest int, so Offset(2.5, -1.4) becomes (3, -1).
 */
object Geometry {
    /** Offset.round(): each packed float half rounded to an int. */
    @JvmStatic
    fun roundOffset(offset: Long): Long = androidx.compose.ui.geometry.Offset(offset).round().packedValue

    /** A flat-topped hexagon of circumradius radius around (x, y). */
    @JvmStatic
    fun addHexagon(path: Path2, x: Float, y: Float, radius: Float) {
        // Vertices sit 60 degrees apart, starting at angle 0, the point to the right of the
        // centre. With radius 10 at (0, 0) they run (10, 0), (5, 8.66), (-5, 8.66), (-10, 0), (-5,
        // -8.66), (5, -8.66), so the top and bottom edges are flat.
        for (i in 0 until 6) {
            val angle = Math.toRadians(60.0 * i)
            val px = x + radius * Math.cos(angle).toFloat()
            val py = y + radius * Math.sin(angle).toFloat()
            // moveTo on the first vertex starts a new contour, so the hexagon is not joined to an
            // earlier contour in the same path.
            if (i == 0) path.path.moveTo(px, py) else path.path.lineTo(px, py)
        }
        // close adds the sixth edge back to the first vertex; without it, a stroke would leave
        // that side open.
        path.path.close()
    }
}

// Kinds 13 and 14: view-tree owners.

class ViewHolder(@JvmField val view: View)

class Holder(@JvmField val view: View) {
    @JvmField
    var viewHolder: ViewHolder? = null
}

open class CompositionScope {
    companion object {
        /** The empty scope a composition context starts with (ForwardingComposer). */
        @JvmField val root = CompositionScope()
    }
}

class CompositionKey

class ViewRef(@JvmField val view: View?)

class OwnerLookup(@JvmField val kind: Int)

object Locals {
    @JvmField
    val VIEW = CompositionKey()
}

object Scopes {
    @JvmStatic
    fun current(scope: CompositionScope, key: CompositionKey): Any? = throw UnsupportedOperationException("locals")
}

// Kind 15.

class CacheWriter {
    @JvmField
    var hasErrors = false
}

// Kind 16: a traversal of linked nodes.

enum class Traversal { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

class LinkedElement(@JvmField val isAttached: Boolean)

object TreeUtil {
    /**
     * Null for a view that has no parent.
     */
    @JvmStatic
    fun parentOf(view: View): android.view.ViewParent? = view.parent

    @JvmStatic
    fun traverseDescendants(node: LinkedNode, visitor: kotlin.jvm.functions.Function1<Any?, Any?>) {
        throw UnsupportedOperationException("traversal")
    }
}

// Kinds 17, 18, 24, 25.

interface Disposer {
    fun dispose()
}

class DisposeEvent

open class Element

class MatchingElement : Element()

interface NodePredicate {
    fun invoke(element: Element): Any?
}

class Layer

interface BiCallback {
    fun invoke(canvas: DrawCanvas, layer: Layer?)
}

class LayerOwner {
    @JvmField
    var drawBlock: BiCallback? = null
}

class EventValue

abstract class EventSink {
    @JvmField
    var listener: kotlin.jvm.functions.Function1<Any?, Any?>? = null

    abstract fun update(value: EventValue)
}

// Kind 19: the edit processor logging its commands.

object ClassNames {
    /**
     * of(String::class.java) gives String::class.
     */
    @JvmStatic
    fun of(type: Class<*>): kotlin.reflect.KClass<*> = type.kotlin
}

// Kind 20: a font request resolved with its first field cleared.

class Attributes

class Request(@JvmField val family: Any?, @JvmField val attributes: Attributes, @JvmField val style: Int, @JvmField val flags: Int, @JvmField val payload: Any?)

interface RequestResolver {
    fun resolve(request: Request): State<*>
}

// Kind 21: a track file named in a cue sheet, as kotlin's MatchResult gives its groups.

class CapturedGroup(@JvmField val value: String)

class CaptureGroups(private val groups: MatchGroupCollection) {
    /**
     * Index 0 is the whole match and indexes from 1 are the bracketed groups; a group that took no
     * part gives null. For "(a)(b)?" matched on "a", get(1) gives "a" and get(2) gives null.
     */
    fun get(index: Int): CapturedGroup? = groups[index]?.let { CapturedGroup(it.value) }
}

class PatternMatch(match: MatchResult) {
    @JvmField
    val groups = CaptureGroups(match.groups)
}

object StringsJVM {
    /**
     * startsWith("FILE x", "file", true) is true; with ignoreCase false it is false.
     */
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

// Kind 22.

interface Resumable {
    fun resume(value: Any?)
}

object Guard {
    /**
     * One flag for the whole process, starting false.
     */
    @JvmField
    val STARTED = java.util.concurrent.atomic.AtomicBoolean()
}

// Kind 26: the setup guide's steps as a lazy list.

/** The real LazyListScope under the name kind 26 reads; items takes the content as a MemoState of the item lambda. */
class ListScope(private val scope: LazyListScope) {
    /**
     * content.content must be a Function4 or the cast throws at once; its argument types are
     * checked only when an item composes.
     */
    fun items(count: Int, key: kotlin.jvm.functions.Function1<Any?, Any?>?, contentType: kotlin.jvm.functions.Function1<Any?, Any?>, content: MemoState) {
        @Suppress("UNCHECKED_CAST")
        val body = content.content as Function4<LazyItemScope, Int, Composer, Int, Unit>
        // A null key function passes null, so items are keyed by position. Otherwise each key must
        // be non-null, since !! throws, and unique, since LazyListScope rejects a repeated key.
        // currentComposer is the item's own composer, so the stored body composes into that item.
        scope.items(count, key?.let { k -> { index: Int -> k.invoke(index)!! } }, { index -> contentType.invoke(index) }) { index ->
            body.invoke(this, index, currentComposer, 0)
        }
    }
}

// The default kind: okhttp's connection pool dropping a connection's call.

interface LiveConnection {
    fun closeConnection()
}

class ClientHandle {
    @JvmField
    var connection: LiveConnection? = null
}

class Client

/**
 * Only the first size slots of items hold live clients.
 */
abstract class ClientList(@JvmField val items: Array<Any?>, @JvmField val size: Int) {
    abstract fun removeAt(index: Int)
}

interface IdleHandler {
    fun onIdle()
}

class ConnectionPool(@JvmField val clients: ClientList, @JvmField val idleHandler: IdleHandler)
