/*
 * Gathers small Kotlin types and functions that give the hub's Java code the library members it
 * uses where the library keeps them private or internal, each holding only those members. The
 * suppressions let this file name internal library types such as ThreadMap and coil's
 * AsyncImageState. Most types only carry values for callers to read or write. The few that act
 * forward straight to library calls: closing with a RuntimeException, writing the profile on a
 * one-thread pool, drawing a gradient, reading screen transforms, and routing node creation to d
 * and f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/*
 * The hub's small library code answered by the real libraries: where the code reaches a piece
 * the library keeps private or package-private, a small type here carries only the members the code
 * touches, named for the real piece it stands for.
 */

/** compose ui's BoundsHelper.Companion (package-private in androidx.compose.ui.platform), ActivityBoundsProvider's DEFAULT. */
object ActivityBoundsProviderDefaults

/**
 * lifecycle's ViewModelImpl as CloseableHolder (ViewModel) reaches it: its lock (a), keyed closeables (b), other
 * closeables (c) and whether it was cleared (d); a() closes one, any exception as a RuntimeException, as
 * ViewModelImpl.closeWithRuntimeException does (its fields and that method are private there).
 */
class e62 {
    /**
     * A bare Object with no state of its own; its identity is what lets it serve as the lock the
     * class comment names.
     */
    @JvmField val a = Any()
    /**
     * Insertion-ordered, so closeables come back in the order they were keyed; putting a second
     * closeable under a key already present replaces the first in the map.
     */
    @JvmField val b: MutableMap<String, AutoCloseable> = LinkedHashMap()
    /**
     * A LinkedHashSet ignores a closeable added twice and keeps first-insertion order.
     */
    @JvmField val c: MutableSet<AutoCloseable> = LinkedHashSet()
    @JvmField @Volatile var d = false

    companion object {
        @JvmStatic
        fun a(closeable: AutoCloseable?) {
            try {
                // The safe call makes a null closeable a no-op.
                closeable?.close()
            } catch (e: Exception) {
                // Every Exception, checked or not, comes out wrapped: an IllegalStateException
                // from close surfaces as a RuntimeException whose cause is that
                // IllegalStateException, while an Error is not an Exception and passes through
                // unwrapped.
                throw RuntimeException(e)
            }
        }
    }
}

/** What CloseableHolder2 lends to an AutoCloseable: a close() that throws nothing checked. */
fun interface Closeable2 {
    /**
     * fun interface lets a Kotlin lambda supply the close body; Kotlin declares no checked
     * exceptions, so Java callers need no try block around it.
     */
    fun close()
}

/**
 * profileinstaller's installAfterDelay step (kind 3) as DelayedFrameCallback posts it: the profile is written on a
 * background thread, as ProfileInstallerInitializer.writeInBackground (private there) does.
 */
class ContextRunnable(@JvmField val context: Context, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        // Each run builds its own pool with core size 0, at most one thread and zero keep-alive,
        // so the single worker exits as soon as writeProfile returns and the queue is empty; run
        // itself returns at once without waiting for the write.
        ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute { ProfileInstaller.writeProfile(context) }
    }
}

/** compose runtime's empty ThreadMap (SnapshotThreadLocal's emptyThreadMap, private there), where StateHolder's reference starts. */
object GlobalPolicies {
    /**
     * A ThreadMap of size 0 with empty key and value arrays, so it holds no entries.
     */
    @JvmField val emptyHolder: Any = androidx.compose.runtime.internal.ThreadMap(0, LongArray(0), arrayOfNulls(0))
}

/*
 * Names the small library classes construct or extend without the files telling which library piece they are: each
 * holds only what its copy hands it, and does nothing.
 */

/** PlaylistState's cell. */
class StateCell

/** ConfigHolder's and ConverterHolder's shared holder, with the factory and kind they pass. */
class SerializerHolder(@JvmField val factory: Any?, @JvmField val kind: Byte)

/** ConfigHolder's factory, by kind. */
class ConfigFactory(@JvmField val kind: Byte)

/** ConverterHolder's factory, by kind. */
class ConverterFactory(@JvmField val kind: Byte)

/** What loading DefaultConstants constructs. */
class ConstantsMarker(@JvmField val value: Int)

/** DefaultController's base. */
abstract class ControllerBase

/** NoOpListener's type. */
interface Listener

/** The scope an AnimatedContent item is composed in (AnimatedVisibilityScope), as EffectLambda and ValueHolder2 name it. */
interface Target

/** IndexedRef's key. */
interface ImageKey

/** ChunkInfo's header. */
interface ChunkHeader

/** ConfigurableBase's base, built with or without its source. */
abstract class AbstractConfig @JvmOverloads constructor(@JvmField val source: ConfigSource? = null)

/** AbstractConfig's source. */
interface ConfigSource

/** LazyValueProvider's source: a value loaded by its key. */
interface KeyValueStore {
    fun load(key: Long): Any?
}

/** coil's AsyncImage for PlayerRowUi (its name is mangled for Java). */
@androidx.compose.runtime.Composable
fun hubAsyncImage(
    state: coil3.compose.internal.AsyncImageState, contentDescription: String?, modifier: androidx.compose.ui.Modifier,
    transform: (coil3.compose.AsyncImagePainter.State) -> coil3.compose.AsyncImagePainter.State,
    onState: ((coil3.compose.AsyncImagePainter.State) -> Unit)?, alignment: androidx.compose.ui.Alignment,
    contentScale: androidx.compose.ui.layout.ContentScale,
) {
    // Unpacks the state's model and image loader and passes the rest positionally, so this order
    // must keep matching that AsyncImage overload's parameters.
    coil3.compose.AsyncImage(state.model, contentDescription, state.imageLoader, modifier, transform, onState, alignment, contentScale)
}

/** DrawScope.drawRect over Brush.verticalGradient of (stop, packed colour) pairs, for PlaybackAnimator's overlay. */
fun drawVerticalGradient(scope: androidx.compose.ui.graphics.drawscope.DrawScope, stops: Array<kotlin.Pair<Float, Long>>) {
    // Each Long is reinterpreted as a ULong for Color's packed constructor, so it must carry
    // packed colour bits as Color.value gives them. With no start or end given, the gradient spans
    // the draw area from top to bottom, and drawRect at its default size fills the whole scope;
    // stops [(0f, top), (1f, bottom)] thus shade from the top colour to the bottom colour.
    scope.drawRect(androidx.compose.ui.graphics.Brush.verticalGradient(
        *stops.map { it.first to androidx.compose.ui.graphics.Color(it.second.toULong()) }.toTypedArray()))
}

/** kotlin's FunctionReferenceImpl (arity, owner, name, signature, flags), the base of LocalToScreenAdapter's `::localToScreen`. */
abstract class t90(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags)

/** foundation's legacy text-input node as localToScreen reads it: v, the state of its layout coordinates. */
class et0(@JvmField val v: androidx.compose.runtime.State<uo0?>)

/** A Matrix's values (the boxed Matrix localToScreen is handed). */
class sx0(@JvmField val a: FloatArray)

/** LayoutCoordinates under the letters localToScreen calls: A() isAttached, B(matrix) transformToScreen. */
class uo0(private val coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
    /**
     * Reports whether the wrapped coordinates are still attached to a layout.
     */
    fun A(): Boolean = coordinates.isAttached

    /**
     * Matrix is a value class over the passed array, so the screen transform that
     * transformToScreen writes lands in matrix itself and the caller reads it back from its own
     * FloatArray.
     */
    fun B(matrix: FloatArray) = coordinates.transformToScreen(androidx.compose.ui.graphics.Matrix(matrix))
}

/** kotlin's Lambda base with its arity, as ColorAnimationSpec (SizeTransform's default spec lambda) extends it: invoke is the code's combine. */
abstract class AnimationSpecBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Subclasses supply combine only; invoke below routes every Function2 call to it.
     */
    abstract fun combine(a: Any?, b: Any?): Any?

    override fun invoke(a: Any?, b: Any?): Any? = combine(a, b)
}

/** The two-argument function ColorAnimationSpec is, under the member name the code uses. */
interface PairFunction {
    fun combine(a: Any?, b: Any?): Any?
}

/** A boxed inline value by its packed bits (ColorAnimationSpec's sizes: IntSize). */
class ColorValue(@JvmField val packedValue: Long)

/** The empty map ColorAnimationSpec reads. */
object ColorDefaults {
    /**
     * A read-only empty map, so every lookup gives null.
     */
    @JvmField val EMPTY: Map<Any?, Any?> = emptyMap()
}

/** AnimatedContent's root scope as its item lambda (EffectLambda) reaches it: map, its target sizes by item. */
class EffectHandler {
    /**
     * Keyed by item in insertion order; an entry stays until that item's EffectRunner disposes.
     */
    @JvmField val map: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** The item's visibility scope as EffectLambda reads it: value, its target size. */
abstract class TargetHolder : Target {
    /**
     * Starts null until the code sets the target size.
     */
    @JvmField var value: Any? = null
}

/** The item's scope its content is called with (AnimatedContentScope), remembered once per item. */
class SideEffect

/**
 * The item's DisposableEffect (kind 2): when the item leaves the composition its target size is dropped from the
 * root scope's map. isDisposed is the visible items' state the code captures.
 */
class EffectRunner(
    @JvmField val isDisposed: androidx.compose.runtime.State<*>, @JvmField val key: Any?, @JvmField val handler: EffectHandler,
    @JvmField val kind: Byte,
) : ComposeFunction, (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    /**
     * invoke does nothing on entry; all the work is in the onDispose block, which also runs if the
     * effect restarts, and removing a key that is already gone leaves the map as it was.
     */
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult =
        scope.onDispose { handler.map.remove(key) }
}

/** runtime's ValueHolder (a composition local's value) as DynamicValueHolder implements it: get reads it in a scope. */
interface ValueHolder {
    fun get(scope: CompositionScope): Any?
}

/** mutableStateOf(value, policy) with the code's equivalence policy: DynamicValueHolder's state. */
class StateHolder2(value: Any?, policy: EquivalencePolicy) : androidx.compose.runtime.MutableState<Any?> by
    androidx.compose.runtime.mutableStateOf(value, object : androidx.compose.runtime.SnapshotMutationPolicy<Any?> {
        /**
         * When equivalent(old, new) is true, a write counts as no change and readers are not
         * invalidated; every other MutableState member goes to the one state created at
         * construction.
         */
        override fun equivalent(a: Any?, b: Any?) = policy.equivalent(a, b)
    })

/*
 * compose ui's PlatformTextInputService as PlaybackListener declares it, under the parameter type names the code uses:
 * Request is the TextFieldValue, Response the ImeOptions, Handshake and Protocol the edit and IME-action callbacks,
 * Headers the OffsetMapping, Body the TextLayoutResult, Cache the text field's transform to the root, and
 * PlaybackError a Rect.
 */

/** PlaybackListener's OffsetMapping. */
interface Headers

/** PlaybackListener's TextLayoutResult. */
interface Body

/** PlaybackListener's Rect (the focused rect, the inner field and decoration bounds). */
interface PlaybackError

/** PlaybackListener's ImeOptions. */
interface Response

/** PlaybackListener's IME-action callback. */
interface Protocol

/** compose ui's ModifierNodeElement under the letters the code uses: d creates the node, f updates it (NodeElement). */
abstract class wy0 : NodeElementFactory<qy0>() {
    abstract fun d(): qy0

    abstract fun f(node: qy0)

    /**
     * createNode and updateNode forward to d and f, so a subclass supplies only those two.
     */
    final override fun createNode(): qy0 = d()

    final override fun updateNode(node: qy0) = f(node)
}

/** Modifier.Node, the node a wy0 element makes. */
abstract class qy0 : androidx.compose.ui.Modifier.Node()

/** What NodeElement's node renders: its session. */
interface Session

/** NodeElement's node, built with its session (kind 1); M0 hands it a new session. */
class RenderTarget(@JvmField var session: Session?, @JvmField val kind: Int, @JvmField val extra: Any?) : qy0() {
    /**
     * Replaces the session the node renders; null clears it, and setState below does the same
     * through this method.
     */
    fun M0(session: Session?) {
        this.session = session
    }

    /** M0 under ActivationState's name. */
    fun setState(session: Session?) = M0(session)
}

/*
 * runtime's sealed Operation as two more classes extend it, beside StackPopOperation's y71: ResetState is
 * Operation.ResetSlots, DefaultSpacer Operation.RemoveCurrentGroup (its removeCurrentGroup inlined). Their slot
 * writers' positions are private in the runtime, so the pieces they reach are these small types, which hold only
 * what the code touches.
 */

/** Operation under ResetState's names: ints, objects and the default mask, execute as reset. */
abstract class SlotBase(ints: Int, objects: Int, mask: Int) {
    abstract fun reset(context: ResetContext, sink: CommandSink, slotWriter: SlotWriter, applyContext: ApplyContext, marker: ResetMarker)
}

/** Operation under DefaultSpacer's names, execute as apply. */
abstract class SpacerBase(ints: Int, objects: Int, mask: Int) {
    abstract fun apply(scope: MeasureScope, sink: CommandSink, builder: LayoutBuilder, applyContext: ApplyContext, constraints: Constraints)
}

/** The operation's arguments (OperationArgContainer) under ResetState's name. */
interface ResetContext

/** The operation's arguments (OperationArgContainer) under DefaultSpacer's name. */
interface MeasureScope

/** The operation's error context (OperationErrorContext) under ResetState's name. */
interface ResetMarker

/** The operation's error context (OperationErrorContext) under DefaultSpacer's name. */
interface Constraints

/** SlotWriter's positions as ResetSlots resets them. */
abstract class SlotWriter {
    /**
     * Plain public positions that start at 0; callers write them directly rather than through
     * methods.
     */
    @JvmField var insertDepth = 0
    @JvmField var groupStart = 0
    @JvmField var currentGroup = 0
    @JvmField var groupGap = 0
    @JvmField var parentIndex = 0
    @JvmField var nodeIndex = 0
    @JvmField var dataIndex = 0

    abstract fun capacity(): Int

    abstract fun closeGroup()
}

/** SlotWriter as RemoveCurrentGroup reaches it: root its current group, addLayer its forAllData, finish its removeGroup. */
abstract class LayoutBuilder {
    /**
     * Public and starting at 0, so callers set the current group directly.
     */
    @JvmField var root = 0

    abstract fun addLayer(group: Int, action: ApplyAction)

    abstract fun finish()
}

/** What RemoveCurrentGroup does for each slot of the group (kind 8), with the remember manager it is handed. */
class ApplyAction(@JvmField val applyContext: ApplyContext, @JvmField val kind: Byte)

/** runtime's composeImmediateRuntimeError under ResetState's name (Preconditions.check). */
object RuntimeChecks {
    @JvmStatic fun fail(message: String) = Preconditions.check(message)
}

/** StartedNode's base, built with or without its context; onAttach and onEntry are left to subclasses. */
abstract class BaseNode {
    constructor()

    constructor(context: AttachContext)

    /**
     * Empty defaults, so a subclass overrides only the hooks it needs.
     */
    open fun onAttach(context: AttachContext) {}

    open fun onEntry(index: Int, record: EntryRecord) {}
}

/** What a BaseNode is attached with: its node, which StartedNode resets. */
abstract class AttachContext {
    /**
     * Starts null until a node is assigned, so readers have to allow for null.
     */
    @JvmField var node: Node? = null

    abstract class Node {
        abstract fun reset()
    }
}

/** The record BaseNode.onEntry is handed. */
interface EntryRecord
