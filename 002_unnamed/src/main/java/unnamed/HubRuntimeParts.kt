/*
 * Bridges the hub's code to members of compose runtime, compose foundation, coil and
 * androidx.core, which it reaches under other names. Some adapters subclass or implement the
 * library type and send its methods to the hub's names (EffectBase, RequestDelegate, CommandSink).
 * Others wrap a library object and send the hub's names to it (NodeApplier, kc0). a32 and q62 read
 * package-private androidx.core members by reflection, once, when their object or companion first
 * loads. The file-level suppressions let the code name runtime members that are internal to their
 * modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.widget.Magnifier
import androidx.collection.IntList
import androidx.collection.ObjectList
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.OperationArgContainer
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.ui.geometry.Offset
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The hub's remaining library code answered by the real libraries: only the names it
// use, answered by the real library; where a copy reaches a library's private state or extends a class
// nothing outside it can extend, a small adapter holds what the code reaches.

/**
 * foundation's PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl, which MagnifierEffect (its API 29
 * subclass) extends: target is its Magnifier, show its update (offsets as packed longs).
 */
abstract class EffectBase(@JvmField val target: Any, kind: Byte) :
    PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl(target as Magnifier) {
    abstract fun show(sourceCenter: Long, magnifierSize: Long, rawZoom: Float)

    /**
     * Offset.packedValue packs an offset's x and y floats into one Long, so show receives each
     * point as a single value. The magnifier's centre arrives as show's second argument, and zoom
     * passes through unchanged.
     */
    override fun update(sourceCenter: Offset, magnifierCenter: Offset, zoom: Float) =
        show(sourceCenter.packedValue, magnifierCenter.packedValue, zoom)
}

/**
 * Class.forName throws ClassNotFoundException if the class is absent. Because its callers run in
 * object and companion initializers, that failure shows up as an initialization error on first
 * use.
 */
private fun coreRes(name: String): Class<*> = Class.forName("androidx.core.content.res.$name")

/**
 * get(null) needs no instance because the field is static. Setting isAccessible first lets it read
 * non-public fields. getDeclaredField finds only fields declared on this class itself, not
 * inherited ones.
 */
private fun Class<*>.static(name: String): Any? = getDeclaredField(name).also { it.isAccessible = true }.get(null)

/** androidx.core's CamUtils (package-private) as mj (its CamColor) reads it: B linearizes a channel. */
object a32 {
    private val camUtils = coreRes("CamUtils")
    // The method is looked up once and kept, so each B call costs only a Method.invoke.
    private val linearized = camUtils.getDeclaredMethod("linearized", Int::class.java).also { it.isAccessible = true }
    // Reflection returns the library's own array references, so writing into c, d or f would also
    // change androidx.core's conversions.
    @JvmField val c = camUtils.static("XYZ_TO_CAM16RGB") as Array<FloatArray>
    @JvmField val d = camUtils.static("CAM16RGB_TO_XYZ") as Array<FloatArray>
    @JvmField val f = camUtils.static("SRGB_TO_XYZ") as Array<FloatArray>

    // The Int is boxed for invoke and the boxed Float result is cast back. The receiver is null
    // because linearized is static.
    @JvmStatic fun B(component: Int): Float = linearized.invoke(null, component) as Float


    /** launch (ComposeBlockLambda kind 7); bit 1 of mask leaves the context empty. */
    @JvmStatic fun A(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Function2<*, *, *>, mask: Int): kotlinx.coroutines.Job =
        CoroutineBuilders.launch(scope, context, block, mask)
}

/** androidx.core's ViewingConditions (package-private), its fields under mj's letters; k is DEFAULT. */
class q62 private constructor(private val conditions: Any) {
    /**
     * Reads one non-public field of the wrapped object by name through its runtime class. A
     * missing field throws NoSuchFieldException while the q62 is being built.
     */
    private fun value(name: String): Any =
        conditions.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(conditions)

    /**
     * Property initializers run in order during construction, so all ten values are read once and
     * then fixed. Later changes to the wrapped object are not seen.
     */
    @JvmField val a = value("mAw") as Float
    @JvmField val b = value("mNbb") as Float
    @JvmField val c = value("mNcb") as Float
    @JvmField val d = value("mC") as Float
    @JvmField val e = value("mNc") as Float
    @JvmField val f = value("mN") as Float
    /**
     * g holds the library's own array reference, not a copy.
     */
    @JvmField val g = value("mRgbD") as FloatArray
    @JvmField val h = value("mFl") as Float
    @JvmField val i = value("mFlRoot") as Float
    @JvmField val j = value("mZ") as Float

    companion object {
        /**
         * Built when the companion first loads: DEFAULT is read and wrapped, and !! turns a null
         * field into a NullPointerException at that point.
         */
        @JvmField val k = q62(coreRes("ViewingConditions").static("DEFAULT")!!)
    }
}

/** androidx.core's ColorUtils.XYZToColor, as CamColor.viewed (mj.c) ends. */
object nm {
    /**
     * ColorUtils.XYZToColor takes doubles, so each float is widened first; the result is a packed
     * ARGB Int.
     */
    @JvmStatic fun a(x: Float, y: Float, z: Float): Int = ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
}

/**
 * coil's RequestDelegate under the names the code uses (ViewTargetRequestDelegate): restart is
 * its assertActive, await its awaitStarted.
 */
interface RequestDelegate : coil3.request.RequestDelegate {
    fun restart()

    fun await(continuation: Continuation<*>): Any?

    override fun assertActive() = restart()

    override suspend fun awaitStarted() {
        // suspendCoroutineUninterceptedOrReturn suspends only if await returns
        // COROUTINE_SUSPENDED, and any other return value continues at once. When await does
        // suspend, the continuation it was handed must be resumed later, or awaitStarted never
        // returns.
        suspendCoroutineUninterceptedOrReturn<Any?> { await(it) }
    }
}

/** androidx.lifecycle's DefaultLifecycleObserver, which coil's ViewTargetRequestDelegate is. */
interface LifecycleObserver : DefaultLifecycleObserver

/** The request's Lifecycle as the code calls it: onStart adds an observer, onClear removes one (coil adds only observers). */
class RequestListener(@JvmField val lifecycle: Lifecycle) {
    fun onStart(observer: Any) {
        // The type check keeps any argument that is not a LifecycleObserver away from addObserver,
        // so such an argument is silently ignored.
        if (observer is androidx.lifecycle.LifecycleObserver) lifecycle.addObserver(observer)
    }

    fun onClear(observer: Any) {
        // Same check as onStart: removing applies only to real observers, and anything else is a
        // no-op.
        if (observer is androidx.lifecycle.LifecycleObserver) lifecycle.removeObserver(observer)
    }
}

/**
 * coil's ViewTargetRequestManager (final, its state private) as the code reaches it: delegate is its
 * currentRequest, job its pendingClear, pendingValue its currentDisposable.
 */
class ViewTargetRequestManager {
    /**
     * All three fields start null and are public, so the manager's callers read and write them
     * directly; nothing here locks them.
     */
    @JvmField var delegate: ViewTargetRequestDelegate? = null
    @JvmField var job: Job? = null
    @JvmField var pendingValue: Any? = null
}

/** The block coil's ViewTargetRequestManager.dispose launches (kind 6): setRequest(null). */
class RequestJob(private val manager: ViewTargetRequestManager, completion: Continuation<*>?, kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Disposes the current delegate if there is one, then clears the field, so a second run finds
     * null and does nothing. It never suspends and returns Unit as a finished result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        manager.delegate?.dispose()
        manager.delegate = null
        return Unit
    }
}

/**
 * runtime's Applier as the code calls it: the Operation classes' applier parameter, and the applier
 * RecordingApplier (CommandRecorder) is, its members under the names the code uses: recordStart is up, recordDown
 * down, recordMove remove, recordTriple move, recordUpdate insertBottomUp, recordInsert insertTopDown,
 * recordPut apply, recordEnd reuse, getRoot current. The hub's class has no clear():
 * calling it fails.
 */
interface CommandSink : Applier<Any?> {
    fun recordStart()
    fun recordDown(nodeOrSlot: Any?)
    fun recordMove(from: Int, to: Int)
    fun recordTriple(removeIndex: Int, destroyIndex: Int, insertIndex: Int)
    fun recordUpdate(slotIdx: Int, value: Any?)
    fun recordInsert(gapId: Int, node: Any?)
    fun recordPut(set: Function2<*, *, *>, value: Any?)
    fun recordEnd()
    fun getRoot(): Any?

    override val current: Any? get() = getRoot()
    /**
     * Each Applier call goes to exactly one record method with its arguments in the same order.
     * remove's count becomes recordMove's second argument, and move's three ints become
     * recordTriple's.
     */
    override fun up() = recordStart()
    override fun down(node: Any?) = recordDown(node)
    override fun remove(index: Int, count: Int) = recordMove(index, count)
    override fun move(from: Int, to: Int, count: Int) = recordTriple(from, to, count)
    override fun insertBottomUp(index: Int, instance: Any?) = recordUpdate(index, instance)
    override fun insertTopDown(index: Int, instance: Any?) = recordInsert(index, instance)
    override fun apply(block: Function2<Any?, Any?, Unit>, value: Any?) = recordPut(block, value)
    override fun reuse() = recordEnd()
    override fun clear(): Unit = throw AbstractMethodError("clear")
}

/**
 * The applier a recording is played to (RecordingApplier.playTo), under the names the code uses: recordStart is up,
 * up clear, clear onEndChanges, the other record names as in CommandSink.
 */
class NodeApplier(private val applier: Applier<Any?>) {
    /**
     * Every member forwards to the wrapped applier with its arguments unchanged, and current reads
     * through on each access.
     */
    val current: Any? get() = applier.current
    fun recordStart() = applier.up()
    fun recordDown(node: Any?) = applier.down(node)
    fun recordMove(index: Int, count: Int) = applier.remove(index, count)
    fun recordTriple(from: Int, to: Int, count: Int) = applier.move(from, to, count)
    fun up() = applier.clear()
    fun recordUpdate(index: Int, instance: Any?) = applier.insertBottomUp(index, instance)
    fun recordInsert(index: Int, instance: Any?) = applier.insertTopDown(index, instance)
    fun recordPut(block: Function2<Any?, Any?, Unit>, value: Any?) = applier.apply(block, value)
    fun recordEnd() = applier.reuse()
    fun clear() = applier.onEndChanges()
}

/**
 * runtime's RememberEventDispatcher (its state private) as the code reaches its fields: i its
 * pausedPlaceholders, j its nestedRemembersLists, e its currentRememberingList, forgettables its leaving.
 */
class ApplyContext {
    /**
     * All four fields are public and mutable with no locking of their own. i, j and e start null.
     */
    @JvmField var i: q01? = null
    @JvmField var j: ArrayList<Any?>? = null
    @JvmField var e: y01? = null
    /**
     * The vector itself is fixed for the life of the context; only its contents change.
     */
    @JvmField val forgettables = mutableVectorOf<Any?>()
}

/** runtime's ComposePausableCompositionException (file-private), unchecked as Kotlin throws it: a replay that failed, with the recording and the index. */
class ApplyException(
    @JvmField val instances: ObjectList<Any?>,
    @JvmField val reused: ObjectList<Any?>,
    @JvmField val operations: IntList,
    @JvmField val index: Int,
    cause: Throwable,
) : RuntimeException(cause)

/** runtime's composeImmediateRuntimeError under the name the code calls it by. */
object Preconditions {
    /**
     * The message goes straight on, and composeImmediateRuntimeError throws, so check never
     * returns normally.
     */
    @JvmStatic fun check(message: String) = composeImmediateRuntimeError(message)
}

/**
 * runtime's Operation (sealed, so no class outside it can extend it) as StackPopOperation extends it: the
 * synthetic constructor's ints, objects and default mask, and execute as a.
 */
abstract class y71(ints: Int, objects: Int, mask: Int) {
    /**
     * Mask bit 0 forces ints to 0 and bit 1 forces objects to 0, whatever was passed. For example,
     * y71(2, 3, 1) keeps ints 0 and objects 3, and mask 3 gives 0 and 0.
     */
    @JvmField val ints = if (mask and 1 != 0) 0 else ints
    @JvmField val objects = if (mask and 2 != 0) 0 else objects

    /**
     * A subclass receives the argument container, the command sink, the slot writer, the apply
     * state and the error context together, in that order.
     */
    abstract fun a(ints: kc0, args: CommandSink, slots: kr1, changeList: ApplyContext, applier: z71)
}

/** runtime's OperationArgContainer: d is getObject. */
class kc0(private val args: OperationArgContainer) {
    /**
     * Builds a fresh ObjectParameter from the index on every call, so d(0) reads the operation's
     * first object argument.
     */
    fun d(index: Int): Any? = args.getObject(androidx.compose.runtime.changelist.Operation.ObjectParameter<Any?>(index))
}

/** runtime's SlotWriter, an Operation's slots. */
class kr1(@JvmField val writer: SlotWriter)

/** runtime's OperationErrorContext, an Operation's error context. */
class z71(@JvmField val context: OperationErrorContext?)
