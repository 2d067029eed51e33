@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.widget.Magnifier
import androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl
import androidx.compose.ui.geometry.Offset
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The hub's remaining library copies (issue 20) joined to the libraries they copy: only the names they
// use, each answered by the real library.

/**
 * foundation's PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl, which MagnifierEffect (its API 29
 * subclass) extends: target is its Magnifier, show its update (offsets as packed longs).
 */
abstract class EffectBase(@JvmField val target: Any, kind: Byte) :
    PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl(target as Magnifier) {
    abstract fun show(sourceCenter: Long, magnifierSize: Long, rawZoom: Float)

    override fun update(sourceCenter: Offset, magnifierCenter: Offset, zoom: Float) =
        show(sourceCenter.packedValue, magnifierCenter.packedValue, zoom)
}

private fun coreRes(name: String): Class<*> = Class.forName("androidx.core.content.res.$name")

private fun Class<*>.static(name: String): Any? = getDeclaredField(name).also { it.isAccessible = true }.get(null)

/** androidx.core's CamUtils (package-private) as mj (its CamColor) reads it: B linearizes a channel. */
object a32 {
    private val camUtils = coreRes("CamUtils")
    private val linearized = camUtils.getDeclaredMethod("linearized", Int::class.java).also { it.isAccessible = true }
    @JvmField val c = camUtils.static("XYZ_TO_CAM16RGB") as Array<FloatArray>
    @JvmField val d = camUtils.static("CAM16RGB_TO_XYZ") as Array<FloatArray>
    @JvmField val f = camUtils.static("SRGB_TO_XYZ") as Array<FloatArray>

    @JvmStatic fun B(component: Int): Float = linearized.invoke(null, component) as Float
}

/** androidx.core's ViewingConditions (package-private), its fields under mj's letters; k is DEFAULT. */
class q62 private constructor(private val conditions: Any) {
    private fun value(name: String): Any =
        conditions.javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(conditions)

    @JvmField val a = value("mAw") as Float
    @JvmField val b = value("mNbb") as Float
    @JvmField val c = value("mNcb") as Float
    @JvmField val d = value("mC") as Float
    @JvmField val e = value("mNc") as Float
    @JvmField val f = value("mN") as Float
    @JvmField val g = value("mRgbD") as FloatArray
    @JvmField val h = value("mFl") as Float
    @JvmField val i = value("mFlRoot") as Float
    @JvmField val j = value("mZ") as Float

    companion object {
        @JvmField val k = q62(coreRes("ViewingConditions").static("DEFAULT")!!)
    }
}

/** androidx.core's ColorUtils.XYZToColor, as CamColor.viewed (mj.c) ends. */
object nm {
    @JvmStatic fun a(x: Float, y: Float, z: Float): Int = ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
}

/**
 * coil's RequestDelegate under the copy's names (ViewTargetRequestDelegate, its copy of coil's): restart is
 * its assertActive, await its awaitStarted.
 */
interface RequestDelegate : coil3.request.RequestDelegate {
    fun restart()

    fun await(continuation: Continuation<*>): Any?

    override fun assertActive() = restart()

    override suspend fun awaitStarted() {
        suspendCoroutineUninterceptedOrReturn<Any?> { await(it) }
    }
}

/** androidx.lifecycle's DefaultLifecycleObserver, which coil's ViewTargetRequestDelegate is. */
interface LifecycleObserver : DefaultLifecycleObserver

/** The request's Lifecycle as the copy calls it: onStart adds an observer, onClear removes one (coil adds only observers). */
class RequestListener(@JvmField val lifecycle: Lifecycle) {
    fun onStart(observer: Any) {
        if (observer is androidx.lifecycle.LifecycleObserver) lifecycle.addObserver(observer)
    }

    fun onClear(observer: Any) {
        if (observer is androidx.lifecycle.LifecycleObserver) lifecycle.removeObserver(observer)
    }
}

/**
 * coil's ViewTargetRequestManager (final, its state private) as the copy reaches it: delegate is its
 * currentRequest, job its pendingClear, pendingValue its currentDisposable.
 */
class ViewTargetRequestManager {
    @JvmField var delegate: ViewTargetRequestDelegate? = null
    @JvmField var job: Job? = null
    @JvmField var pendingValue: Any? = null
}

/** The block coil's ViewTargetRequestManager.dispose launches (kind 6): setRequest(null). */
class RequestJob(private val manager: ViewTargetRequestManager, completion: Continuation<*>?, kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        manager.delegate?.dispose()
        manager.delegate = null
        return Unit
    }
}
