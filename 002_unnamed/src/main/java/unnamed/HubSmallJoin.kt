@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/*
 * The hub's small library copies (issue 20) joined to their libraries: where the copy reaches a piece
 * the library keeps private or package-private, a small type here carries only the members the copy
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
    @JvmField val a = Any()
    @JvmField val b: MutableMap<String, AutoCloseable> = LinkedHashMap()
    @JvmField val c: MutableSet<AutoCloseable> = LinkedHashSet()
    @JvmField @Volatile var d = false

    companion object {
        @JvmStatic
        fun a(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}

/** What CloseableHolder2 lends to an AutoCloseable: a close() that throws nothing checked. */
fun interface Closeable2 {
    fun close()
}

/**
 * profileinstaller's installAfterDelay step (kind 3) as DelayedFrameCallback posts it: the profile is written on a
 * background thread, as ProfileInstallerInitializer.writeInBackground (private there) does.
 */
class ContextRunnable(@JvmField val context: Context, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute { ProfileInstaller.writeProfile(context) }
    }
}

/** compose runtime's empty ThreadMap (SnapshotThreadLocal's emptyThreadMap, private there), where StateHolder's reference starts. */
object GlobalPolicies {
    @JvmField val emptyHolder: Any = androidx.compose.runtime.internal.ThreadMap(0, LongArray(0), arrayOfNulls(0))
}

/*
 * Names the small copies construct or extend without the files telling which library piece they are: each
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
    coil3.compose.AsyncImage(state.model, contentDescription, state.imageLoader, modifier, transform, onState, alignment, contentScale)
}

/** DrawScope.drawRect over Brush.verticalGradient of (stop, packed colour) pairs, for PlaybackAnimator's overlay. */
fun drawVerticalGradient(scope: androidx.compose.ui.graphics.drawscope.DrawScope, stops: Array<kotlin.Pair<Float, Long>>) {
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
    fun A(): Boolean = coordinates.isAttached

    fun B(matrix: FloatArray) = coordinates.transformToScreen(androidx.compose.ui.graphics.Matrix(matrix))
}

/** kotlin's Lambda base with its arity, as ColorAnimationSpec (SizeTransform's default spec lambda) extends it: invoke is the copy's combine. */
abstract class AnimationSpecBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    abstract fun combine(a: Any?, b: Any?): Any?

    override fun invoke(a: Any?, b: Any?): Any? = combine(a, b)
}

/** The two-argument function ColorAnimationSpec is, under the copy's member name. */
interface PairFunction {
    fun combine(a: Any?, b: Any?): Any?
}

/** A boxed inline value by its packed bits (ColorAnimationSpec's sizes: IntSize). */
class ColorValue(@JvmField val packedValue: Long)

/** The empty map ColorAnimationSpec reads. */
object ColorDefaults {
    @JvmField val EMPTY: Map<Any?, Any?> = emptyMap()
}

/** AnimatedContent's root scope as its item lambda (EffectLambda) reaches it: map, its target sizes by item. */
class EffectHandler {
    @JvmField val map: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** The item's visibility scope as EffectLambda reads it: value, its target size. */
abstract class TargetHolder : Target {
    @JvmField var value: Any? = null
}

/** The item's scope its content is called with (AnimatedContentScope), remembered once per item. */
class SideEffect

/**
 * The item's DisposableEffect (kind 2): when the item leaves the composition its target size is dropped from the
 * root scope's map. isDisposed is the visible items' state the copy captures.
 */
class EffectRunner(
    @JvmField val isDisposed: androidx.compose.runtime.State<*>, @JvmField val key: Any?, @JvmField val handler: EffectHandler,
    @JvmField val kind: Byte,
) : ComposeFunction, (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult =
        scope.onDispose { handler.map.remove(key) }
}
