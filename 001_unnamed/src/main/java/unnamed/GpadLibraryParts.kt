/*
 * Adapts Compose runtime, foundation and kotlin.coroutines types to other member names and shapes;
 * the file-level suppressions let it reach internal runtime types such as ComposerImpl and
 * SlotTable. GestureTarget reduces ScrollableState to three abstract members. ScopedBlock and
 * ControllerScope drive a RefreshController's mutex, state flags and toPixels. The slot, operation
 * and context classes each hold a library object and forward to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Applier as RuntimeApplier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager as RuntimeRememberManager
import androidx.compose.runtime.SlotTable as RuntimeSlotTable
import androidx.compose.runtime.SlotWriter as RuntimeSlotWriter
import androidx.compose.runtime.changelist.Operation as RuntimeOperation
import androidx.compose.runtime.changelist.OperationArgContainer as RuntimeOperationArgContainer
import androidx.compose.runtime.changelist.OperationErrorContext as RuntimeOperationErrorContext
import androidx.compose.runtime.changelist.Operations as RuntimeOperations
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * G-Pad's bundled library code that no job reaches, over the real libraries: its own types as
 * small adapters where its member names differ from the library's.
 */

/** A Kotlin lambda's base (kotlin.jvm.internal.Lambda) taking its arity as the copy's tag byte (ZeroTagStub). */
abstract class VariantBase(arity: Byte) : kotlin.jvm.internal.Lambda<Any?>(arity.toInt())

/**
 * The owner of a suspend function of one Float whose frame FloatSuspendContinuation is: resuming
 * the frame calls the function again with it.
 */
interface FloatSuspender {
    fun consume(value: Float, frame: Continuation<*>): Any?
}

/**
 * foundation's ScrollableState under the names DefaultScrollableState's copy (RefreshController)
 * gives its members: scroll is collectWith, isScrollInProgress isEnabled, dispatchRawDelta toPixels.
 */
interface GestureTarget : ScrollableState {
    /**
     * The scroll method calls this from suspendCoroutineUninterceptedOrReturn, so an
     * implementation either returns its result directly or returns COROUTINE_SUSPENDED and resumes
     * frame exactly once later.
     */
    fun collectWith(priority: MutatePriority, block: Function2<*, *, *>, frame: Continuation<*>): Any?

    fun isEnabled(): Boolean

    fun toPixels(delta: Float): Float

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        // The cast only drops the static type: at run time a suspend lambda with a receiver is a
        // Function2 of receiver and continuation, which is how collectWith can invoke it.
        suspendCoroutineUninterceptedOrReturn<Unit> { collectWith(scrollPriority, block as Function2<*, *, *>, it) }
    }

    override val isScrollInProgress: Boolean
        get() = isEnabled()

    override fun dispatchRawDelta(delta: Float): Float = toPixels(delta)
}

/** The scroll state's onDelta ((Float) -> Float). */
interface DeltaHandler : (Float) -> Float

/** foundation's MutatorMutex, which the scroll state's copy builds under this name. */
class OperationMutex {
    /**
     * One MutatorMutex per instance. In mutateWith, a new block of equal or higher priority
     * cancels the one running, while a lower-priority one is cancelled without running.
     */
    @JvmField val mutex = androidx.compose.foundation.MutatorMutex()
}

/** A snapshot state (mutableStateOf) under the name the scroll state's copy types its states by. */
class ObservableValue(value: Any?) : MutableState<Any?> by mutableStateOf(value)

/**
 * The scroll state's ScrollScope: a NaN scrolls nothing; otherwise onDelta consumes the pixels and
 * the direction of the last scroll is kept (errorState forward, visibleState backward).
 */
class ControllerScope(private val owner: RefreshController) : ScrollScope {
    /**
     * Example: if toPixels returns -12, visibleState becomes true and errorState false. A result
     * of 0 sets both false, and scrollBy returns that same result.
     */
    override fun scrollBy(pixels: Float): Float {
        // Checked first, so a NaN reaches neither toPixels nor the two direction flags.
        if (pixels.isNaN()) return 0f
        val delta = owner.toPixels(pixels)
        owner.errorState.value = delta > 0
        owner.visibleState.value = delta < 0
        return delta
    }
}

/**
 * The body scroll runs in coroutineScope (kind 4, the one the copies build): the block runs in the
 * scroll scope under the mutex at the priority given, with loadingState true while it runs.
 */
class ScopedBlock(
    private val owner: RefreshController,
    private val priority: MutatePriority,
    block: Function2<*, *, *>,
    completion: Continuation<*>?,
    kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The block already is a Function2, so this cast only restores the suspend type. The receiver
     * comes from mutateWith, which runs the lambda with owner.scope as its receiver.
     */
    @Suppress("UNCHECKED_CAST")
    private val scrolling = block as suspend ScrollScope.() -> Unit

    private val body: suspend () -> Unit = {
        owner.mutex.mutex.mutateWith(owner.scope, priority) {
            owner.loadingState.value = true
            try {
                scrolling()
            } finally {
                // The finally clears loadingState even if the block throws or is cancelled by a
                // stronger scroll, so the flag is true only while a block holds the mutex.
                owner.loadingState.value = false
            }
        }
    }

    /**
     * The body starts directly on frame without dispatching. It returns COROUTINE_SUSPENDED if it
     * suspends, and frame is resumed when it ends; if it finishes at once, it returns Unit.
     */
    override fun invoke(scope: CoroutineScope, frame: Continuation<Unit>): Any? = body.startCoroutineUninterceptedOrReturn(frame)
}

/** A packed colour boxed as the Color a Function0 of material3 returns (LocalContentColor's default, ZeroStateFactory). */
fun boxColor(value: Long): Any = androidx.compose.ui.graphics.Color(value.toULong())

/**
 * runtime's Operation (sealed, so nothing outside it can extend it) as G-Pad's copy of its
 * InsertSlotsWithFixups (FixupNodeInserter) extends it: the synthetic constructor's ints, objects
 * and default mask, and execute as compose.
 */
abstract class ChangeOperation(ints: Int, objects: Int, mask: Int) {
    // Each mask bit overrides its argument with 0: mask 1 zeroes ints, mask 2 zeroes objects and
    // mask 3 both. Example: ints 2, objects 1 and mask 2 keep ints at 2 and set objects to 0.
    @JvmField val ints = if (mask and 1 != 0) 0 else ints
    @JvmField val objects = if (mask and 2 != 0) 0 else objects

    // Read the parameters by their types: composer is the Applier, slotWriter the SlotEditor,
    // anchors the RememberManager and rememberManager the nullable error context.
    abstract fun compose(changeList: OperationArgs, composer: RuntimeApplier<*>, slotWriter: SlotEditor, anchors: RuntimeRememberManager,
        rememberManager: RuntimeOperationErrorContext?)
}

/** runtime's OperationArgContainer: argAt is getObject. */
class OperationArgs(private val args: RuntimeOperationArgContainer) {
    /**
     * Each call wraps the index in a new ObjectParameter and returns the value untyped, so callers
     * cast it themselves.
     */
    fun argAt(index: Int): Any? = args.getObject(RuntimeOperation.ObjectParameter<Any?>(index))
}

/** runtime's SlotWriter under the copy's name; moveFrom keeps the source group's removal (its default). */
class SlotEditor(@JvmField val writer: RuntimeSlotWriter) {
    fun close(normalClose: Boolean) = writer.close(normalClose)
    fun beginInsert() = writer.beginInsert()
    fun endInsert() = writer.endInsert()
    /**
     * Moves the group at index out of the given table into this writer and returns the anchors
     * that moved with it.
     */
    fun moveFrom(table: SlotStore, index: Int): List<androidx.compose.runtime.Anchor> = writer.moveFrom(table.table, index)
}

/** runtime's SlotTable under the copy's name: its writer and an anchor's index. */
class SlotStore(@JvmField val table: RuntimeSlotTable) {
    /**
     * Each call opens a new writer. The runtime's SlotTable allows only one open writer at a time,
     * so close each writer before opening another.
     */
    fun openWriter() = SlotEditor(table.openWriter())
    fun anchorIndex(anchor: androidx.compose.runtime.Anchor) = table.anchorIndex(anchor)
}

/**
 * runtime's FixupList (its state private) as the copy reaches it: the fixups recorded (operations)
 * and those begun but not yet realized (pending).
 */
class PendingFixups {
    @JvmField val operations = FixupOperations()
    @JvmField val pending = RuntimeOperations()
}

/** runtime's Operations as the copy plays them: execute is executeAndFlushAllPendingOperations. */
class FixupOperations {
    @JvmField val operations = RuntimeOperations()

    /**
     * Runs every queued operation against the applier and the editor's writer, then empties the
     * queue, so a second call runs nothing until more operations are added.
     */
    fun execute(applier: RuntimeApplier<*>, slots: SlotEditor, rememberManager: RuntimeRememberManager, errorContext: RuntimeOperationErrorContext?) =
        operations.executeAndFlushAllPendingOperations(applier, slots.writer, rememberManager, errorContext)
}

/** kotlin.coroutines' CoroutineContext.Key under the copies' name. */
interface ElementKey : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>

/** A context element's key object (kind 13: CompositionErrorContextImpl's Key). */
class TypedKey(kind: Byte) : ElementKey

/** The operation a context's fold applies (Function2 under the copies' name): apply is invoke. */
fun interface BinaryFunction {
    /**
     * ResultDelivery's library-facing fold wraps the caller's operation in one of these, passing
     * the accumulator and the element straight through.
     */
    fun apply(accumulated: Any?, element: Any?): Any?
}

/**
 * kotlin.coroutines' CoroutineContext.Element as the copies implement it: fold, get and minusKey
 * take the copies' BinaryFunction and ElementKey; a key of another kind is never this element's.
 */
interface ResultDelivery : kotlin.coroutines.CoroutineContext.Element {
    override val key: ElementKey

    fun fold(operation: BinaryFunction, initial: Any?): Any?

    fun get(key: ElementKey): ResultDelivery?

    fun minusKey(key: ElementKey): kotlin.coroutines.CoroutineContext

    /**
     * Builds the library's fold on top of the abstract one. The typed operation is wrapped in a
     * BinaryFunction with unchecked casts, so a wrong accumulator type fails only where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: (R, kotlin.coroutines.CoroutineContext.Element) -> R): R =
        fold(BinaryFunction { acc, element -> operation(acc as R, element as kotlin.coroutines.CoroutineContext.Element) }, initial) as R

    /**
     * A key of any other class gives null without calling the abstract get; for example, looking
     * up Job's key on this element returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? =
        if (key is ElementKey) get(key as ElementKey) as E? else null

    override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext =
        if (key is ElementKey) minusKey(key as ElementKey) else this
}

/**
 * runtime's ComposerImpl as the copy of CompositionErrorContextImpl (NodeContext) reaches it:
 * collectItems is its parentStackTrace. The copy also reads a flag of it (attached) that the
 * runtime built here keeps in no reachable member, so it is held here, as the copy reads it.
 */
class RecomposeContext(private val composer: androidx.compose.runtime.ComposerImpl) {
    /**
     * Starts false; nothing in this class reads or writes it, so it changes only when its holder
     * sets it.
     */
    @JvmField var attached = false

    fun collectItems(): List<*> = composer.parentStackTrace()

    /** shouldExecute with the flags first. */
    fun shouldRun(flags: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, flags)

    /**
     * Skips to the end of the current group, the step that follows a false shouldRun in a
     * restartable composable.
     */
    fun skipRest() = composer.skipToGroupEnd()

    fun uiComposer(): UiComposer = UiComposer.of(composer)
}
