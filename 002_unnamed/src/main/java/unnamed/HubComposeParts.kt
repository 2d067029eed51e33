/*
 * Lets the hub's Kotlin and Java code reach Compose, kotlinx coroutines and okhttp under its own
 * names. Typealiases rename types, and extension members reach library internals that the
 * file-level suppressions make visible. Objects of @JvmField and @JvmStatic members give Java
 * callers static entry points. Every composable helper goes through ComposerAdapter.compose, which
 * runs a @Composable block on the adapter's underlying Composer, so the helpers may only be called
 * while composing, in the same order each time. Colours are rebuilt from packed Longs, and many
 * helpers take a mask whose bits fall back to defaults. The restart classes at the end rerun
 * ComposeHelpers functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "NOTHING_TO_INLINE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.node.requireOwner
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/*
 * The hub's library names as ComposeHelpers.kt uses them, answered by the real Compose,
 * coroutines and okhttp: type names point at the real types, and where the members differ a
 * small adapter forwards to the real API. Dp crosses as Float, Color as its packed Long.
 */

typealias UiModifier = Modifier
typealias CoroutineCtx = CoroutineContext
typealias CoroutineScopeRef = CoroutineScope
typealias ContinuationRef = kotlin.coroutines.Continuation<*>
typealias StackFrame = kotlin.coroutines.jvm.internal.CoroutineStackFrame
typealias ScopeCoroutineRef = kotlinx.coroutines.internal.ScopeCoroutine<*>
typealias UndispatchedCoroutineRef = kotlinx.coroutines.UndispatchedCoroutine<*>
typealias AlignmentRef = Alignment
/**
 * Values come back as Any?, so readers cast them to the type they stored.
 */
typealias MutableValue = MutableState<Any?>
typealias FillElement = Modifier
typealias FillDirection = androidx.compose.foundation.layout.Direction
typealias WeightElement = LayoutWeightElement
typealias Fn0 = Function0<Any?>
typealias Fn1 = Function1<Any?, Any?>
typealias Fn2 = Function2<Any?, Any?, Any?>
typealias DelegatableNode = androidx.compose.ui.node.DelegatableNode
typealias ModifierNode = Modifier.Node
typealias DelegatingNodeRef = androidx.compose.ui.node.DelegatingNode
typealias LayoutModifierNodeRef = androidx.compose.ui.node.LayoutModifierNode
typealias CoordinatorRef = androidx.compose.ui.node.NodeCoordinator
typealias LayoutNodeRef = androidx.compose.ui.node.LayoutNode
typealias OwnerRef = androidx.compose.ui.node.Owner
typealias NodeVector = androidx.compose.runtime.collection.MutableVector<Modifier.Node>
typealias ImageBitmapHolder = androidx.compose.ui.graphics.AndroidImageBitmap
typealias LayoutDirectionRef = androidx.compose.ui.unit.LayoutDirection
typealias LocalsMap = androidx.compose.runtime.PersistentCompositionLocalMap
typealias ProvidedLocal = androidx.compose.runtime.ProvidedValue<*>
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
typealias TextStyleRef = androidx.compose.ui.text.TextStyle
typealias FontWeightValue = androidx.compose.ui.text.font.FontWeight
typealias EasingRef = androidx.compose.animation.core.Easing
typealias SpringParams = androidx.compose.animation.core.SpringSpec<Any?>
typealias TweenParams = androidx.compose.animation.core.TweenSpec<Any?>
typealias StrokeSpec = androidx.compose.foundation.BorderStroke
typealias SolidBrush = androidx.compose.ui.graphics.SolidColor
typealias SegmentNode = kotlinx.coroutines.internal.Segment<*>
typealias RawResponse = okhttp3.Response
typealias HttpRequest = okhttp3.Request
typealias UrlBuilder = okhttp3.HttpUrl.Builder
typealias PairValue = kotlin.Pair<*, *>
typealias BaseIterator = Iterator<*>
typealias ListIter = ListIterator<*>
/**
 * A snapshot-state list: reading it while composing subscribes the reader, and adding or removing
 * elements recomposes it.
 */
typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
/**
 * SharedHandle and SharedEntry accept any object; nothing about the value is checked at compile
 * time.
 */
typealias SharedHandle = Any
typealias SharedEntry = Any

// The composer's restart scope and the function types under the names the file calls them by.

var RestartScope.updateBlock: Function2<*, *, *>?
    get() = block
    set(value) {
        block = value
    }

/**
 * Each call overload is inline and only forwards to invoke, so it adds no call frame or allocation
 * of its own.
 */
inline fun <R> Function0<R>.call(): R = invoke()

inline fun <P, R> Function1<P, R>.call(p: P): R = invoke(p)

inline fun <P, Q, R> Function2<P, Q, R>.call(p: P, q: Q): R = invoke(p, q)

fun CoroutineScope.context(): CoroutineContext = coroutineContext

/** CoroutineContext.fold with the operation first, as the code passes it. */
fun CoroutineContext.fold(operation: LambdaOps, initial: Any?): Any? =
    fold(initial) { acc, element -> operation.invoke(acc, element) }

/** The fold operations of coroutine context folding (foldCopies), by kind. */
class LambdaOps(private val kind: Byte) : Function2<Any?, CoroutineContext.Element, Any?> {
    /**
     * Kind 16 ORs into a Boolean accumulator. Every other kind adds to a CoroutineContext
     * accumulator, where plus replaces an element of the same key. So the initial value must be a
     * Boolean for kind 16 and a CoroutineContext otherwise, or the cast throws ClassCastException.
     * Example: kind 16, starting from false over a context of a Job and a dispatcher, gives false.
     */
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (kind.toInt()) {
        // whether the context holds a copyable thread context element
        16 -> acc as Boolean || element is kotlinx.coroutines.CopyableThreadContextElement<*>
        // each element copied for the child coroutine
        else -> (acc as CoroutineContext) +
            if (element is kotlinx.coroutines.CopyableThreadContextElement<*>) element.copyForChild() else element
    }
}

object DispatcherHolder {
    @JvmField
    val defaultDispatcher: CoroutineContext = Dispatchers.Default
}

object ContextKeys {
    /**
     * The key of the element that marks an undispatched coroutine; context[undispatchedMarker] is
     * null when the mark is absent.
     */
    @JvmField
    val undispatchedMarker: CoroutineContext.Key<*> = kotlinx.coroutines.UndispatchedMarker
}

object EmptyContextImpl {
    /**
     * EmptyCoroutineContext holds no elements: adding it to a context leaves that context
     * unchanged, and every lookup in it returns null.
     */
    @JvmField
    val instance: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

/**
 * Null when the frame has no caller frame to report.
 */
fun StackFrame.callerFrame(): StackFrame? = callerFrame

// Modifier elements.

private fun dp(value: Float, omitted: Boolean): Dp = if (omitted) Dp.Unspecified else value.dp

/** Size bounds in dp; mask bits 1, 2, 4, 8 leave minWidth, minHeight, maxWidth, maxHeight unspecified. */
fun SizeElement(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
    Modifier.sizeIn(dp(minWidth, mask and 1 != 0), dp(minHeight, mask and 2 != 0), dp(maxWidth, mask and 4 != 0), dp(maxHeight, mask and 8 != 0))

/** Size bounds in dp (NaN leaves one unspecified); enforceIncoming false makes them required. */
fun SizeElement(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, enforceIncoming: Boolean): Modifier =
    if (enforceIncoming) Modifier.sizeIn(Dp(minWidth), Dp(minHeight), Dp(maxWidth), Dp(maxHeight))
    else Modifier.requiredSizeIn(Dp(minWidth), Dp(minHeight), Dp(maxWidth), Dp(maxHeight))

/**
 * Direction has three values; Both falls to else and fills both axes. fraction 0.5f takes half the
 * maximum width or height, and 1f takes all of it.
 */
fun FillElement(direction: FillDirection, fraction: Float): Modifier = when (direction) {
    FillDirection.Horizontal -> Modifier.fillMaxWidth(fraction)
    FillDirection.Vertical -> Modifier.fillMaxHeight(fraction)
    else -> Modifier.fillMaxSize(fraction)
}

object ModifierRoot {
    /**
     * The empty Modifier companion, the start of any modifier chain; then() with it changes
     * nothing.
     */
    @JvmField
    val instance: Modifier = Modifier
}

// The node emits of the hand-compiled layouts (Updater.set on the real composer).

object UiConstants {
    /**
     * These four setters are what NodeUpdater.set applies to the LayoutNode being emitted: its
     * measure policy, resolved locals, key hash and modifier.
     */
    @JvmField
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField
    val setModifier = ComposeUiNode.SetModifier
    @JvmField
    val topStart: Alignment = Alignment.TopStart
    @JvmField
    val center: Alignment = Alignment.Center
    @JvmField
    val alignStart: Alignment.Horizontal = Alignment.Start
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField
    val alignTop: Alignment.Vertical = Alignment.Top
    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    /**
     * context[interceptorKey] yields the context's dispatcher or other continuation interceptor,
     * or null if it has none.
     */
    @JvmField
    val interceptorKey: CoroutineContext.Key<*> = ContinuationInterceptor
}

object NodeUpdater {
    /**
     * Works like the runtime's Updater.set. While the node is being inserted the value is always
     * applied. Afterwards it is applied only when it differs, by equals, from the value remembered
     * in the same slot: a hash of 5 then 5 applies nothing, while 5 then 6 applies 6. Because it
     * reads and writes the current slot, callers must make these calls in the same order on every
     * composition.
     */
    @JvmStatic
    fun <V> set(setter: Function2<ComposeUiNode, V, Unit>, composer: ComposerAdapter<*>, value: V) {
        val c = composer.composer
        if (c.inserting || c.rememberedValue() != value) {
            // The new value is stored before apply, so the next composition compares against it.
            c.updateRememberedValue(value)
            // apply queues the setter to run on the current node when the composition's changes
            // are applied, not at once.
            c.apply(value, setter as ComposeUiNode.(V) -> Unit)
        }
    }

    /**
     * Same as set with the composite key hash setter, so an unchanged hash is not applied again.
     */
    @JvmStatic
    fun setKeyHash(composer: ComposerAdapter<*>, hash: Int) {
        set(ComposeUiNode.SetCompositeKeyHash, composer, hash)
    }

    /** The key hash is already set by set(setKeyHash); nothing more to do on this runtime. */
    @JvmStatic
    fun afterKeyHash(composer: ComposerAdapter<*>) {
    }
}

object ComposerMarkers {
    /**
     * Composer.Empty is what rememberedValue returns for a slot that has never been written;
     * comparing against it tells a caller to compute and remember a value.
     */
    @JvmField
    val empty: Any = Composer.Empty
}

object UnitHolder {
    /**
     * The Unit object, for Java callers that must return or pass it.
     */
    @JvmField
    val instance: Unit = Unit
}

/** Runs a composable block on the real composer behind the hub's composer. */
internal fun <T> ComposerAdapter<*>.compose(changed: Int, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, changed)

/**
 * Color's packed value is a ULong, so a Long taken from Color.value, such as Colors.white,
 * round-trips exactly.
 */
private fun color(value: Long) = androidx.compose.ui.graphics.Color(value.toULong())

object ModifierUtil {
    // materialize expands composed modifiers against this composer and the current composition
    // locals, so it must be called while composing.
    @JvmStatic
    fun materialize(composer: ComposerAdapter<*>, modifier: Modifier): Modifier =
        composer.composer.materialize(modifier)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    // Horizontal padding goes on the left and right, vertical on the top and bottom, both in dp.
    @JvmStatic
    fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** PaddingValues(horizontal, vertical); mask bit 1 leaves horizontal at 0. */
    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float, mask: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    // Keyed on Unit, so the key never causes the pointer input to restart.
    @JvmStatic
    fun pointerInput(handler: androidx.compose.ui.input.pointer.PointerInputEventHandler): Modifier =
        Modifier.pointerInput(Unit, handler)

    // With ignoreCase, 'a' and 'A' are equal; without it only identical chars are.
    @JvmStatic
    fun charEquals(a: Char, b: Char, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

/** Arrangement.spacedBy(space.dp); the second argument is the code's alignment lambda, unused there. */
fun SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") alignment: Any?): Arrangement.HorizontalOrVertical =
    Arrangement.spacedBy(space.dp)

object ColumnPolicies {
    // columnMeasurePolicy is itself composable and remembers its result, so the same policy comes
    // back while arrangement and alignment stay equal.
    @JvmStatic
    fun of(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: ComposerAdapter<*>, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
        composer.compose(changed) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
}

object RowPolicies {
    /**
     * The Row counterpart of ColumnPolicies.of, with the arrangement along the horizontal axis and
     * the alignment across it.
     */
    @JvmStatic
    fun of(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: ComposerAdapter<*>, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
        composer.compose(changed) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
}

object LayoutUtil {
    /**
     * The default arrangements of Column and Row: children packed at the top and at the start.
     */
    @JvmField
    val arrangeTop: Arrangement.Vertical = Arrangement.Top
    @JvmField
    val arrangeStart: Arrangement.Horizontal = Arrangement.Start

    @JvmStatic
    fun focusRequester(modifier: Modifier, focus: FocusHandle): Modifier =
        modifier.focusRequester(focus)

    /**
     * asList wraps the array without copying, so later writes to the array show through the list,
     * and the list's size is fixed.
     */
    @JvmStatic
    fun listOf(items: Array<*>): List<*> = items.asList()

    /**
     * Always throws ArithmeticException; it never returns normally.
     */
    @JvmStatic
    fun indexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }
}

object Spacers {
    @JvmStatic
    fun spacer(composer: ComposerAdapter<*>, modifier: Modifier) {
        // Spacer draws nothing and takes its size only from the modifier.
        composer.compose(0) { androidx.compose.foundation.layout.Spacer(modifier) }
    }
}

object Backgrounds {
    /**
     * The shape bounds only what the background paints; the content on top is not clipped to it.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(color(color), shape)
}

object Colors {
    /**
     * Color.White's packed value as a Long, ready for the helpers here that take colours as Long.
     */
    @JvmField
    val white: Long = androidx.compose.ui.graphics.Color.White.value.toLong()

    /**
     * Replaces only the alpha and keeps the colour's red, green, blue and colour space:
     * withAlpha(0.5f, white) is half-transparent white.
     */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()
}

object ComposeUtil {
    /**
     * Null-safe equals: two nulls are equal, and a null is not equal to anything else.
     */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun compare(a: Int, b: Int): Int = a.compareTo(b)

    /**
     * The stroke width is in dp, and the stroke follows the shape's outline.
     */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.border(width.dp, color(color), shape)

    /** The scope rememberCoroutineScope remembers (the caller remembers it): cancelled when it leaves the composition. */
    @JvmStatic
    fun rememberScope(composer: ComposerAdapter<*>): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer.composer)

    /** LaunchedEffect(key) running block (a suspend lambda: scope, continuation). */
    @JvmStatic
    fun launchedEffect(block: Function2<*, *, *>, composer: ComposerAdapter<*>, key: Any?) {
        // LaunchedEffect cancels the running block and starts it again when key changes by equals,
        // and cancels it when the call leaves the composition.
        composer.compose(0) { androidx.compose.runtime.LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    }

    @JvmStatic
    fun launchedEffect3(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: ComposerAdapter<*>) {
        // Here a change in any of the three keys restarts the block.
        composer.compose(0) { androidx.compose.runtime.LaunchedEffect(key1, key2, key3, block as suspend CoroutineScope.() -> Unit) }
    }

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Fn1, composer: ComposerAdapter<*>) {
        // On entering, effect runs once. When key changes, the previous effect's onDispose runs
        // before effect runs again; leaving the composition only runs onDispose.
        composer.compose(0) {
            androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
        }
    }

    /**
     * The handler gets key events only while this node or one of its children holds focus;
     * returning true consumes the event.
     */
    @JvmStatic
    fun onKey(modifier: Modifier, onKeyEvent: Fn1): Modifier =
        modifier.onKeyEvent(onKeyEvent as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
}

object StateUtil {
    /**
     * Uses structural equality: setting a value equal to the current one does not invalidate its
     * readers.
     */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableValue = androidx.compose.runtime.mutableStateOf(value)

    /**
     * Clamps into min..max, so coerceIn(1.5f, 0f, 1f) is 1f; a min greater than max throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * The State object stays the same while its value is replaced on each composition, so
     * long-lived lambdas that read it see the newest value.
     */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: ComposerAdapter<*>): androidx.compose.runtime.State<Any?> =
        composer.compose(0) { androidx.compose.runtime.rememberUpdatedState(value) }

    /** TextUnit in sp, as its packed Long. */
    @JvmStatic
    fun sp(value: Int): Long = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp).packedValue

    /** Runs onResume (given the lifecycle owner) at every ON_RESUME of the current lifecycle. */
    @JvmStatic
    fun onResumeEffect(key: Any?, onResume: Fn1, composer: ComposerAdapter<*>, changed: Int) {
        // LifecycleResumeEffect also restarts when key or the lifecycle owner changes. Because its
        // observer is brought up to the current state, it runs at once when composed while the
        // lifecycle is already resumed.
        composer.compose(0) {
            val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
            androidx.lifecycle.compose.LifecycleResumeEffect(key, owner) {
                onResume.invoke(owner)
                // The block must end with onPauseOrDispose to give LifecycleResumeEffect its
                // result; here nothing is undone on pause or on leaving.
                onPauseOrDispose { }
            }
        }
    }
}

object TextUtil {
    /**
     * Returns -1 when char does not occur at or after startIndex.
     */
    @JvmStatic
    fun indexOf(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int = text.indexOf(char, startIndex)

    /**
     * Adjacent delimiters give empty strings: "a,,b" split on ',' is ["a", "", "b"].
     */
    @JvmStatic
    fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    /**
     * An n larger than the length returns the whole text; a negative n throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun take(text: CharSequence, n: Int): CharSequence = text.take(n)

    /**
     * Kotlin's trim drops characters at both ends for which isWhitespace is true.
     */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /**
     * An empty other is contained in any text.
     */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

object StringMatch {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

object Formats {
    /**
     * String.format uses the device's default locale, so "%.1f" of 1.5 can come out as "1,5".
     */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)
}

object MapUtil {
    /**
     * toMap copies the entries, keeping their order. The cast is unchecked, so a value that is not
     * a List<String> fails only when it is read as one.
     */
    @JvmStatic
    fun toImmutableMap(map: Map<String, Any>): Map<String, List<String>> = map.toMap() as Map<String, List<String>>
}

object CommonOps {
    /**
     * Both helpers throw IllegalArgumentException with the message and never return normally.
     */
    @JvmStatic
    fun illegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun illegalArgumentMessage(message: String) {
        throw IllegalArgumentException(message)
    }
}

/** The code's lambda argument of SpacedArrangement (kind 1), unused by the real spacedBy. */
fun CommonOps(kind: Byte): Any = kind


object ErrorsAndKeys {
    /**
     * Builds the exception without throwing it; the caller has to throw it.
     */
    @JvmStatic
    fun stateError(message: String): IllegalStateException = IllegalStateException(message)

    @JvmStatic
    fun concat3(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun concatInt(a: String, b: Int): String = a + b

    /** The node's key hash set as the hand-compiled layouts do after the locals. */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: ComposerAdapter<*>, setter: Function2<ComposeUiNode, Int, Unit>, applier: ComposerAdapter<*>) {
        // Goes through NodeUpdater.set, so the hash reaches the node only on insertion or when it
        // has changed since the last composition.
        NodeUpdater.set(setter, composer, hash)
    }
}

object Unreachable {
    @JvmStatic
    fun fail() {
        // Always throws IllegalStateException.
        throw IllegalStateException("Unreachable")
    }
}

object ComposeSupport {
    @JvmStatic
    fun checkBounds(start: Int, end: Int, size: Int) {
        // An empty range is allowed, and end may equal size: (2, 5, 5) and (5, 5, 5) pass, while
        // (3, 2, 5) and (0, 6, 5) throw.
        if (start < 0 || end > size || start > end) {
            throw IndexOutOfBoundsException("startIndex: $start, endIndex: $end, size: $size")
        }
    }

    /** BackHandler(enabled, onBack); mask bit 1 leaves enabled at true. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Fn0, composer: ComposerAdapter<*>, changed: Int, mask: Int) {
        val on = if (mask and 1 != 0) true else enabled
        // BackHandler keeps the newest onBack through rememberUpdatedState, and among enabled
        // handlers the one composed last receives Back first.
        composer.compose(0) { androidx.activity.compose.BackHandler(on) { onBack.invoke() } }
    }

    @JvmStatic
    fun clipped(modifier: Modifier): Modifier = modifier.clipToBounds()
}

object LocalsHolder {
    @JvmField
    val layoutDirection = androidx.compose.ui.platform.LocalLayoutDirection
}

object EmptyListRef {
    /**
     * One shared read-only empty list instead of a new one per caller.
     */
    @JvmField
    val instance: List<Any?> = emptyList()
}

object PlatformUtil {
    /**
     * Lowercase hex digits indexed by nibble value: 0 gives '0' and 10 gives 'a'.
     */
    @JvmField
    val hexDigits: CharArray = "0123456789abcdef".toCharArray()

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    /**
     * onChanged receives the FocusState; a handler of another parameter type fails with
     * ClassCastException when called.
     */
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onChanged: Fn1): Modifier =
        modifier.onFocusChanged(onChanged as (androidx.compose.ui.focus.FocusState) -> Unit)
}

object FloatAnimations {
    /** animateFloatAsState(target, spec, label); mask bit 2 leaves spec at its default. */
    @JvmStatic
    fun animateAsState(target: Float, spec: androidx.compose.animation.core.AnimationSpec<Float>?, label: String, composer: ComposerAdapter<*>, changed: Int, mask: Int): androidx.compose.runtime.State<Float> =
        composer.compose(0) {
            // A null spec picks the overload without one, whose default is a spring; label only
            // names the animation for tooling.
            if (spec == null) androidx.compose.animation.core.animateFloatAsState(target, label = label)
            else androidx.compose.animation.core.animateFloatAsState(target, spec, label = label)
        }
}

object ImagesAndSaving {
    /**
     * Changing any of inputs discards the saved value and calls init again. init must not return
     * null, and the value must be storable in saved instance state, or saving it fails.
     */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Fn0, composer: ComposerAdapter<*>, changed: Int): Any =
        composer.compose(0) { androidx.compose.runtime.saveable.rememberSaveable<Any>(*inputs) { init.invoke()!! } }

    /** Image of a bitmap, fitted into modifier. */
    @JvmStatic
    fun image(bitmap: Bitmap, description: String?, modifier: Modifier, composer: ComposerAdapter<*>, changed: Int) {
        // asImageBitmap wraps the Bitmap without copying it; a null description marks the image as
        // decorative for accessibility.
        composer.compose(0) {
            androidx.compose.foundation.Image(bitmap.asImageBitmap(), description, modifier)
        }
    }
}

object EffectHelpers {
    /** produceState(initial = empty list, key) run by producer (a suspend lambda: ProduceStateScope, continuation). */
    @JvmStatic
    fun produceState(key: Any?, producer: Fn2, composer: ComposerAdapter<*>, changed: Int): androidx.compose.runtime.State<Any?> =
        composer.compose(0) {
            // The returned State keeps its value across key changes: the producer restarts, and
            // the old value stays until the new producer writes.
            androidx.compose.runtime.produceState<Any?>(emptyList<Any?>(), key, producer as suspend androidx.compose.runtime.ProduceStateScope<Any?>.() -> Unit)
        }
}

object ComposeFactory {
    /**
     * composer must be a HubComposer, or the cast throws ClassCastException.
     */
    @JvmStatic
    fun surfaceCard(onClick: Fn0, modifier: Modifier, onLongClick: Any?, shape: TileShape, colors: TileDefaults.Colors, scale: TileDefaults.Scale,
                    border: TileDefaults.Border, glow: TileDefaults.Glow, content: Any, composer: ComposerAdapter<*>, changed: Int, defaults: Int) =
        Composables.clickableTile(onClick, modifier, onLongClick, shape, colors, scale, border, glow, content, composer as HubComposer, changed, defaults)

    /** The storage volumes the picker offers: the hub's storage roots, under the ids its documents provider knows. */
    @JvmStatic
    fun storageVolumes(context: Context): List<StorageRoot> = ComposeUtilsKt.getStorageRoots(context) as List<StorageRoot>

    /**
     * rememberComposableLambda remembers one ComposableLambda at this call site and updates its
     * block on every call, so callers keep the same instance while the block changes. true marks
     * it tracked, so the places that run it recompose when the block changes.
     */
    @JvmStatic
    fun rememberBlock(key: Int, block: Any, composer: ComposerAdapter<*>): ComposableLambda =
        composer.compose(0) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }
}

// The hub's look: shapes and text styles (its colours are in Palette, beside G-Pad's).

object Shapes {
    /**
     * The hub's corner radii: 16dp for cards and 10dp for small parts such as the buttons.
     */
    @JvmField
    val card: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
    @JvmField
    val small: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp)
    @JvmField
    val circle: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
    /** The item page's icon frame (b) and icon (c) shapes. */
    @JvmField
    val b = CornerShape(androidx.compose.foundation.shape.RoundedCornerShape(28.dp))
    @JvmField
    val c: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp)
}

object Typography {
    /**
     * None of these styles sets a colour, so Text's color argument or the surrounding
     * LocalContentColor decides it.
     */
    @JvmField
    val title = androidx.compose.ui.text.TextStyle(fontSize = 22.sp, fontWeight = FontWeightValue.Bold)
    @JvmField
    val body = androidx.compose.ui.text.TextStyle(fontSize = 18.sp)
    @JvmField
    val input = androidx.compose.ui.text.TextStyle(fontSize = 20.sp)
    @JvmField
    val caption = androidx.compose.ui.text.TextStyle(fontSize = 15.sp)
}

/**
 * Builds a TextUnit in sp. StateUtil.sp gives the same value as a packed Long, which
 * TextStyle.copy turns back into a TextUnit, so sp(20) passed as fontSize gives 20.sp. That Long
 * is never 0L, because it carries the unit bits, so copy never reads it as "keep the style's
 * size".
 */
private val Int.sp get() = androidx.compose.ui.unit.TextUnit(toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)

/** TextStyle.copy(color, fontSize) with the colour and size as packed Longs (0 keeps the style's). */
fun androidx.compose.ui.text.TextStyle.Companion.copy(style: TextStyleRef, color: Long, fontSize: Long, a: Any?, b: Any?, c: Long, d: Long, e: Any?, mask: Int): TextStyleRef =
    style.copy(
        color = if (mask and 1 != 0 || color == 0L) style.color else color(color),
        fontSize = if (mask and 2 != 0 || fontSize == 0L) style.fontSize else androidx.compose.ui.unit.TextUnit(fontSize))

object TextWidgets {
    /** The hub's Text (TextLabel.text) under this name. */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, decoration: Any?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: TextStyleRef, composer: ComposerAdapter<*>, changed: Int, changed1: Int, mask: Int) =
        TextLabel.text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, onLayout, style,
            composer as HubComposer, changed, changed1, mask)
}

/**
 * ImeAction.Done shows a Done key on the soft keyboard; pressing it calls the field's
 * KeyboardActions.onDone.
 */
fun KeyboardSpec(@Suppress("UNUSED_PARAMETER") mask: Int): androidx.compose.foundation.text.KeyboardOptions =
    androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done)

/**
 * onDone receives the KeyboardActionScope as its argument.
 */
fun KeyboardActionsSpec(onDone: Fn1, @Suppress("UNUSED_PARAMETER") mask: Int): androidx.compose.foundation.text.KeyboardActions =
    androidx.compose.foundation.text.KeyboardActions(onDone = { onDone.invoke(this) })

object TextFields {
    /** BasicTextField of a String value on one line. */
    @JvmStatic
    fun field(value: String, onValueChange: Fn1, modifier: Modifier, enabledDefault: Boolean, style: TextStyleRef, keyboard: androidx.compose.foundation.text.KeyboardOptions,
              actions: androidx.compose.foundation.text.KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int, transformation: Any?, onLayout: Any?,
              cursorBrush: androidx.compose.ui.graphics.Brush, decoration: Any?, composer: ComposerAdapter<*>, changed: Int) {
        // The field only ever shows value, so onValueChange must write the new text back into the
        // caller's state, or each keystroke is lost on the next composition.
        composer.compose(0) {
            androidx.compose.foundation.text.BasicTextField(value, { onValueChange.invoke(it) }, modifier, textStyle = style, keyboardOptions = keyboard,
                keyboardActions = actions, singleLine = singleLine, cursorBrush = cursorBrush)
        }
    }
}

/**
 * A brush of a single colour, rebuilt from its packed Long.
 */
fun SolidBrush(color: Long): SolidBrush = androidx.compose.ui.graphics.SolidColor(color(color))

fun StrokeSpec(width: Float, brush: androidx.compose.ui.graphics.Brush): StrokeSpec = androidx.compose.foundation.BorderStroke(width.dp, brush)

/** The hub's screen parts: a screen header, its buttons and an information card. */
object ScreenWidgets {
    /** Title (in color, or the primary text colour when left out) over a subtitle. Mask bit 4 leaves color out, bit 8 modifier. */
    @JvmStatic
    fun header(title: String, subtitle: String, color: Long, modifier: Modifier?, composer: ComposerAdapter<*>, changed: Int, mask: Int) {
        // A zero color counts as left out too, so color 0 with mask 0 still gives the primary text
        // colour.
        val titleColor = if (mask and 4 != 0 || color == 0L) Palette.textPrimary else color
        composer.compose(0) {
            // The title sits 6dp above the subtitle, which is always drawn in the secondary colour
            // and the caption style.
            androidx.compose.foundation.layout.Column(modifier ?: Modifier, Arrangement.spacedBy(6.dp)) {
                androidx.compose.material3.Text(title, color = color(titleColor), style = Typography.title)
                androidx.compose.material3.Text(subtitle, color = color(Palette.textSecondary), style = Typography.caption)
            }
        }
    }

    /**
     * A focusable button. enabled (mask bit 8 leaves it on); primary buttons are filled with color (mask
     * bit 32 leaves it at the accent), the others outlined.
     */
    @JvmStatic
    fun button(text: String, onClick: Fn0, modifier: Modifier?, enabled: Boolean, primary: Boolean, color: Long, composer: ComposerAdapter<*>, changed: Int, mask: Int) {
        val on = if (mask and 8 != 0) true else enabled
        // fill only colours primary buttons; outlined ones draw their own border and text colours.
        val fill = if (mask and 32 != 0 || color == 0L) Palette.accent else color
        composer.compose(0) {
            // Wraps onClick, whose result is Any?, into the () -> Unit the Material buttons take.
            val click = { onClick.invoke(); Unit }
            if (primary) {
                // Primary buttons are filled with fill, and their text takes the dark palette
                // colour through the button's content colour.
                androidx.compose.material3.Button(click, modifier ?: Modifier, on, shape = Shapes.small,
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = color(fill), contentColor = color(Palette.dark))) {
                    androidx.compose.material3.Text(text, style = Typography.body)
                }
            } else {
                // Other buttons get a 1dp outline in the palette's outline colour, with text in
                // the primary text colour.
                androidx.compose.material3.OutlinedButton(click, modifier ?: Modifier, on, shape = Shapes.small,
                    border = androidx.compose.foundation.BorderStroke(1.dp, color(Palette.outline))) {
                    androidx.compose.material3.Text(text, color = color(Palette.textPrimary), style = Typography.body)
                }
            }
        }
    }

    /** A card on the surface colour around content (a composable of its ColumnScope). */
    @JvmStatic
    fun infoCard(modifier: Modifier, content: ComposableLambda, composer: ComposerAdapter<*>, changed: Int) {
        composer.compose(0) {
            // The caller's modifier comes first, then the background, then the 20dp padding. The
            // surface colour therefore covers the padding, and the content is inset within it;
            // children are 12dp apart.
            androidx.compose.foundation.layout.Column(
                modifier.then(Backgrounds.background(Modifier, Palette.surface, Shapes.card)).padding(20.dp),
                Arrangement.spacedBy(12.dp)) {
                // content is called with the Column's scope, the current composer and changed 0.
                content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}

/** A composable lambda (ComposableBlock, ComposableLambda) run by the hub's composer. */
fun Function2<Composer, Int, Unit>.call(composer: ComposerAdapter<*>, changed: Int) {
    // Runs the lambda on the underlying Composer, not on the adapter.
    invoke(composer.composer, changed)
}

typealias UiTransition = androidx.compose.animation.core.Transition<Any?>

/** The real AnimatedContent of a transition; content is the AnimatedContentScope lambda of each state. */
fun animatedContent(transition: UiTransition, modifier: Modifier, transitionSpec: Fn1, contentAlignment: Alignment, contentKey: Fn1, content: Any, composer: ComposerAdapter<*>, changed: Int) {
    // transitionSpec must return a ContentTransform, or the cast in the spec lambda throws
    // ClassCastException.
    val body = content as Function4<androidx.compose.animation.AnimatedContentScope, Any?, Composer, Int, Unit>
    composer.compose(0) {
        // contentKey decides when the content is swapped: target states with the same key keep the
        // current content without a transition.
        transition.AnimatedContent(modifier,
            { transitionSpec.invoke(this) as androidx.compose.animation.ContentTransform }, contentAlignment, { contentKey.invoke(it) }) { state ->
            body.invoke(this, state, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** The real AnimatedContent of a target state. */
fun animatedContent(targetState: Any?, modifier: Modifier, transitionSpec: Fn1, contentAlignment: Alignment, label: String?, contentKey: Fn1, content: Any, composer: ComposerAdapter<*>, changed: Int) {
    val body = content as Function4<androidx.compose.animation.AnimatedContentScope, Any?, Composer, Int, Unit>
    composer.compose(0) {
        // A null label becomes "AnimatedContent", the library's own default label.
        androidx.compose.animation.AnimatedContent(targetState, modifier,
            { transitionSpec.invoke(this) as androidx.compose.animation.ContentTransform }, contentAlignment, label ?: "AnimatedContent", { contentKey.invoke(it) }) { state ->
            body.invoke(this, state, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

typealias GestureController = androidx.compose.foundation.text.selection.TextFieldSelectionManager

/** The real ContextMenuArea of a text field's selection manager around content. */
fun contextMenuArea(manager: GestureController, content: Function2<Composer, Int, Unit>, composer: ComposerAdapter<*>, changed: Int) {
    // content runs inside the area with the current composer and changed 0.
    composer.compose(0) { androidx.compose.foundation.text.ContextMenuArea(manager) { content.invoke(androidx.compose.runtime.currentComposer, 0) } }
}

// Compose node internals the library code reaches, under their names.

fun CoordinatorRef.tail(): Modifier.Node = tail

/**
 * Reads the private field by reflection and looks it up again on every read.
 */
val LayoutNodeRef.isVirtual: Boolean
    get() = LayoutNodeRef::class.java.getDeclaredField("isVirtual").let { it.isAccessible = true; it.getBoolean(this) }

fun LayoutNodeRef.childVector(): androidx.compose.runtime.collection.MutableVector<LayoutNodeRef> = _children

/**
 * The chain of modifier nodes attached to the layout node.
 */
val LayoutNodeRef.nodeChain: androidx.compose.ui.node.NodeChain
    get() = nodes

object OwnerAccess {
    /**
     * Throws when the node is not attached to an owner.
     */
    @JvmStatic
    fun requireOwner(node: LayoutNodeRef): OwnerRef = node.requireOwner()
}

/**
 * Example: kind 3 includes bit 2 and gives true; kind 1 gives false.
 */
object NodeKinds {
    /** Whether kind includes the layout bit (2), which the coordinator's own tail carries. */
    @JvmStatic
    fun includesSelf(kind: Int): Boolean = kind and 2 != 0
}

fun SegmentNode.isRemoved(): Boolean = isRemoved

/** A node of TaggedFunction kind 16's traversal (its element, child link and state); the companion serves ComposeHelpers' segment list. */
class LinkedNode(@JvmField val element: LinkedElement) {
    @JvmField
    var child: LinkedNode? = null
    @JvmField
    var childState: Any? = null

    /**
     * The offset is looked up once, when the class is first used; if the field is not found, that
     * first use fails with an error.
     */
    companion object {
        /** The offset of the next link of the real ConcurrentLinkedListNode. */
        @JvmField
        val nextOffset: Long = UnsafeAccess.unsafe.objectFieldOffset(kotlinx.coroutines.internal.ConcurrentLinkedListNode::class.java.getDeclaredField("_next\$volatile"))
    }
}

object UnsafeAccess {
    /**
     * theUnsafe is a private static singleton; it is read once, when UnsafeAccess is first used.
     */
    @JvmField
    val unsafe: sun.misc.Unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as sun.misc.Unsafe }
}

typealias MarkerSymbol = kotlinx.coroutines.internal.Symbol

/**
 * Each call makes a new Symbol. Symbols compare by identity, so two with the same name are still
 * different markers, and name only shows in toString.
 */
fun MarkerSymbol(name: String, @Suppress("UNUSED_PARAMETER") kind: Byte): MarkerSymbol = kotlinx.coroutines.internal.Symbol(name)

// Fonts.

typealias FontSpec = androidx.compose.ui.text.font.Font

/**
 * FontWeight accepts weights from 1 to 1000; W600 gives 600.
 */
val FontWeightValue.value: Int
    get() = weight

/** The weight from which bold is synthesized (FontWeight.W600). */
val androidx.compose.ui.text.font.FontWeight.Companion.synthesisThreshold: FontWeightValue
    get() = FontWeightValue.W600

// okhttp's request and response under the names the code uses.

val RawResponse.sentAt: Long
    get() = sentRequestAtMillis

/**
 * Both are wall-clock milliseconds, so receivedAt minus sentAt is the request's round trip: sent
 * at 1500 and received at 1720 gives 220.
 */
val RawResponse.receivedAt: Long
    get() = receivedResponseAtMillis

/**
 * A fresh builder on each call; build() throws until a URL is set.
 */
fun RequestBuilder(@Suppress("UNUSED_PARAMETER") kind: Byte): okhttp3.Request.Builder = okhttp3.Request.Builder()


/** A headers builder (kind 11); items are its names and values, alternating. */
fun MultiHolder(@Suppress("UNUSED_PARAMETER") kind: Byte): okhttp3.Headers.Builder = okhttp3.Headers.Builder()

/**
 * The builder's live list, with names at even indexes and each value right after its name, as in
 * ["Accept", "text/html", "Host", "x"].
 */
val okhttp3.Headers.Builder.items: MutableList<String>
    get() = namesAndValues

/**
 * lazy is synchronized by default: the initializer runs once even under concurrent reads, and if
 * it throws, the next read runs it again.
 */
typealias MultiHolder = Lazy<Any?>

/** A lazy value of the initializer. */
fun MultiHolder(initializer: () -> Any?, @Suppress("UNUSED_PARAMETER") kind: Byte): MultiHolder = lazy(initializer)

/** The initializer of a lazily created shared value; it throws. */
class HolderLambdas(private val kind: Byte) : () -> Any? {
    // The message carries the kind, so kind 3 gives "holder 3".
    override fun invoke(): Any? = throw UnsupportedOperationException("holder $kind")
}

typealias FlagHolder = java.util.concurrent.atomic.AtomicBoolean


typealias PendingEvent = Any

/** A request of the image loader's network layer: its url, method and headers (name to values). */
class SocketRequestSpec(@JvmField val url: String, @JvmField val method: String, @JvmField val headers: HeaderMap)

/** Response headers, names lower-cased, each with its values in order. */
class HeaderMap(@JvmField val values: Map<String, List<String>>)

/** A response body as its okio source. */
class SourceChannel(@JvmField val source: okio.BufferedSource)

/** A network response: code, request and response times, headers, body and the okhttp response it came from. */
class ResponseSnapshot(@JvmField val code: Int, @JvmField val requestMillis: Long, @JvmField val responseMillis: Long, @JvmField val headers: HeaderMap,
                       @JvmField val body: SourceChannel?, @JvmField val delegate: Any?)

/** A path split into its root and the files of its segments. */
class PathComponents(@JvmField val root: java.io.File, @JvmField val segments: List<*>)

/** The empty composable (kind 0) of the shared empty content. */
fun ContentLambdas(@Suppress("UNUSED_PARAMETER") kind: Byte): Function2<Any?, Any?, Unit> = { _, _ -> }

/** The QR code's backing shape (kind 2). */
fun ShapeVariant(@Suppress("UNUSED_PARAMETER") kind: Byte): androidx.compose.ui.graphics.Shape = Shapes.small

typealias ShapeVariant = androidx.compose.ui.graphics.Shape

/**
 * Returns the empty Modifier, so chaining it changes nothing.
 */
fun DefaultElement(): Modifier = Modifier

object Easings {
    /**
     * FastOutSlowInEasing speeds up quickly and slows down gently towards the end.
     */
    @JvmField
    val standard: EasingRef = androidx.compose.animation.core.FastOutSlowInEasing
}



/** A modifier element drawing content (a DrawScope lambda) behind what follows. */
fun ElementWrapper(content: Any): Modifier = Modifier.drawBehind(content as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)

/** LazyColumn(contentPadding, verticalArrangement) filled by content (a LazyListScope lambda). */
fun lazyColumn(contentPadding: androidx.compose.foundation.layout.PaddingValues, arrangement: Arrangement.Vertical, content: Function1<*, *>, composer: ComposerAdapter<*>) {
    // content is the list's builder: it reruns when the list recomposes, and items are composed
    // only as they come into view.
    composer.compose(0) {
        androidx.compose.foundation.lazy.LazyColumn(contentPadding = contentPadding, verticalArrangement = arrangement,
            content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
    }
}

// The library code' restarts: each composes its function again with the changed bits it had.

private fun hubComposer(composer: Any?): HubComposer = if (composer is HubComposer) composer else HubComposer.of(composer as Composer)

class GestureRestart(private val controller: GestureController, private val content: ComposableBlock, private val flags: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    // flags or 1 keeps the saved changed bits and sets the lowest one, which makes the rerun
    // recompose rather than skip. The composer may already be a HubComposer or may be a raw
    // Composer.
    override fun invoke(composer: Any?, changed: Any?) = ComposeHelpers.gestureArea(controller, content, hubComposer(composer), flags or 1)
}

/** Kind 1 one provided value, 2 several. */
class ProvideRestart(private val provided: Any, private val content: ComposableBlock, private val flags: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        // Kind 1 expects one ProvidedValue, and every other kind an array of them; a mismatch
        // throws ClassCastException.
        if (kind.toInt() == 1) {
            ComposeHelpers.provideLocal(provided as ProvidedLocal, content, hubComposer(composer), flags or 1)
        } else {
            ComposeHelpers.provideLocals(provided as Array<ProvidedLocal>, content, hubComposer(composer), flags or 1)
        }
    }
}

class TransitionSwitchRestart(private val transition: UiTransition, private val modifier: Modifier, private val transitionSpec: Fn1, private val contentAlignment: Alignment,
                              private val contentKey: Fn1, private val content: ComposableBlock, private val flags: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Reruns transitionSwitch with the arguments it captured.
     */
    override fun invoke(composer: Any?, changed: Any?) =
        ComposeHelpers.transitionSwitch(transition, modifier, transitionSpec, contentAlignment, contentKey, content, hubComposer(composer), flags or 1)
}

class TransitionContentRestart(private val transition: UiTransition, private val modifier: Modifier, private val transitionSpec: Fn1, private val contentAlignment: Alignment,
                               private val contentKey: Fn1, private val sizeTransformCheck: Fn1, private val content: ComposableBlock, private val flags: Int) :
    Function2<Any?, Any?, Unit> {
    /**
     * Reruns transitionSwitchContent with the arguments it captured, including the size-transform
     * check.
     */
    override fun invoke(composer: Any?, changed: Any?) = ComposeHelpers.transitionSwitchContent(transition, modifier, transitionSpec, contentAlignment, contentKey,
        sizeTransformCheck, content, hubComposer(composer), flags or 1)
}

class AnimatedSwitchLambda(private val targetState: Any?, private val modifier: Modifier, private val transitionSpec: Fn1, private val contentAlignment: Alignment,
                           private val label: String?, private val contentKey: Fn1, private val content: ComposableBlock, private val flags: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Reruns animatedSwitch with the target state and arguments it captured.
     */
    override fun invoke(composer: Any?, changed: Any?) = ComposeHelpers.animatedSwitch(targetState, modifier, transitionSpec, contentAlignment, label, contentKey,
        content, hubComposer(composer), flags or 1)
}
