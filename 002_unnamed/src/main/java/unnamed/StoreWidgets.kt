/*
 * Gives the item page its widgets and runtime helpers under short holder names. Each static method
 * forwards its arguments to a hub widget or to a Compose, coroutine or platform call, and wraps
 * the result in the hub's types. Composer arguments arrive either as a HubComposer or as a raw
 * Compose Composer, and hub turns either into a HubComposer before content runs. Lambdas built by
 * Compose or the page are cast to the function shapes their callees need, so a mismatch shows up
 * as a ClassCastException when the forwarding call runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE")

package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * The hub's widgets and runtime helpers under the holder names the item page (CoreUtils) calls them
 * by; each forwards to the hub's own widget or the real API.
 */

private fun hub(composer: Any?): HubComposer = if (composer is HubComposer) composer else HubComposer.of(composer as Composer)

/**
 * Every method passes changed and mask straight through, so their bit meanings are the callee's.
 */
object HubWidgets {
    /** The screen header (ScreenWidgets.header). */
    @JvmStatic
    fun g(title: String, subtitle: String, color: Long, modifier: Modifier?, composer: HubComposer, changed: Int, mask: Int) =
        ScreenWidgets.header(title, subtitle, color, modifier, composer, changed, mask)

    /** A button (ScreenWidgets.button). */
    @JvmStatic
    fun a(text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, primary: Boolean, color: Long, composer: HubComposer, changed: Int, mask: Int) =
        ScreenWidgets.button(text, onClick as Fn0, modifier, enabled, primary, color, composer, changed, mask)

    /** The information card (ScreenWidgets.infoCard) around content, a composable of the composer alone. */
    @JvmStatic
    fun b(modifier: Modifier, content: ComposableLambda, composer: HubComposer, changed: Int) {
        // Wraps content in the ColumnScope lambda that infoCard expects. The scope and incoming
        // changed bits are dropped, and content always receives 0. A new lambda instance is made
        // on every call of b.
        val body = androidx.compose.runtime.internal.composableLambdaInstance(0, false) { _: androidx.compose.foundation.layout.ColumnScope, c: Composer, _: Int ->
            content.invoke(hub(c), 0)
        }
        ScreenWidgets.infoCard(modifier, body, composer, changed)
    }
}

object LayoutSpacers {
    /**
     * spacer takes the composer before the modifier, the reverse of most calls in this file.
     */
    @JvmStatic
    fun c(composer: HubComposer, modifier: Modifier) = Spacers.spacer(composer, modifier)

    /** painterResource of a drawable. */
    @JvmStatic
    fun w(id: Int, composer: HubComposer): PainterRef =
        PainterRef(composer.compose(0) { androidx.compose.ui.res.painterResource(id) })
}

object ModifierExtras {
    /** BackHandler(enabled, onBack); mask bit 1 leaves enabled at true. */
    @JvmStatic
    fun c(enabled: Boolean, onBack: Function0<*>, composer: HubComposer, changed: Int, mask: Int) =
        ComposeSupport.backHandler(enabled, onBack as Fn0, composer, changed, mask)

    /**
     * Clips modifier to shape and wraps the result, so it can be chained with c.
     */
    @JvmStatic
    fun n(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): ComposeModifier = ComposeModifier(modifier.clip(shape))
}

object ComposeFunctionsHolder {
    /** collectAsState of a state flow. */
    @JvmStatic
    fun n(flow: StateFlow<*>, composer: HubComposer): SwipeValues =
        SwipeValues(composer.compose(0) { (flow as StateFlow<Any?>).collectAsState() })

    /** Image(painter, description, modifier, ..., colorFilter). */
    @JvmStatic
    fun d(painter: PainterRef, description: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float, filter: TintFilter?,
          composer: HubComposer, changed: Int, mask: Int) {
        // A null filter draws the painter without a color filter.
        composer.compose(0) { androidx.compose.foundation.Image(painter.painter, description, modifier, colorFilter = filter?.colorFilter) }
    }
}

object PermissionChecker {
    /** The packages installed on the box. */
    @JvmStatic
    fun t(context: Context): Set<String> = HubFavorites.installedPackages(context)

    /** The composer's compound key hash. */
    @JvmStatic
    fun r(composer: HubComposer): Long = composer.T

    /** rememberCompositionContext. */
    @JvmStatic
    fun y(composer: HubComposer): ParentContext = ParentContext(composer.compose(0) { androidx.compose.runtime.rememberCompositionContext() })

    /** Modifier.onKeyEvent (My Games' catalogue row). */
    @JvmStatic
    fun clickable(modifier: androidx.compose.ui.Modifier, onKeyEvent: Fn1): androidx.compose.ui.Modifier = ComposeUtil.onKey(modifier, onKeyEvent)
}

object RuntimeHelpers {
    /**
     * launch(block) in scope (mask bit 1 leaves the context at its default). block is called as the
     * coroutine body it is (receiver, continuation), whatever other function types it also has.
     */
    @JvmStatic
    fun A(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, mask: Int): TaskHandle {
        // A null context launches with EmptyCoroutineContext, which adds nothing to the scope's
        // own context.
        return TaskHandle(scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext) {
            // Hands block to StoreNodes.call with the coroutine scope as receiver and the raw
            // continuation. If that call suspends, it returns the suspension marker and the
            // coroutine resumes when the continuation is resumed; otherwise its return value
            // completes the body at once.
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> StoreNodes.call(block, this, continuation) }
        })
    }

    /** The cast check to a function type of an arity (TypeIntrinsics). */
    @JvmStatic
    fun h(arity: Int, block: Any?) = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity)
}

object ComposeTracing {
    @JvmField
    val c = androidx.compose.ui.node.ComposeUiNode.Companion
}

/** The local that carries the view holder of a host's content. */
object CompositionProviders {
    /**
     * One shared HolderLocal; its a method provides the holder to the content below it.
     */
    @JvmField
    val b = HolderLocal()
}

class HolderLocal {
    /**
     * A static local that defaults to null, so reading it outside any a(holder) gives null.
     * Changing the provided holder recomposes all content under it, not only the content that
     * reads it.
     */
    private val local = androidx.compose.runtime.staticCompositionLocalOf<ViewHolderState?> { null }

    fun a(holder: ViewHolderState): ProvidedValue<*> = local provides holder
}

/** The host's dismiss: its state is cleared. */
class DismissCallback(private val hostState: SwipeValues, private val kind: Byte) : Function0<Unit> {
    /**
     * Sets the host state to null, so readers of it recompose with no value.
     */
    override fun invoke() {
        hostState.value = null
    }
}

/** The view holder's effect: what it holds is dropped when it leaves. */
class ViewCallback(private val holder: ViewHolderState, private val kind: Byte) : ComposeFunction, Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Each effect run gets a new result. On dispose, only the holder's pending value is cleared;
     * view and onDismiss stay.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            holder.pending = null
        }
    }
}

/** The node factory's release after a composition that did not skip. */
class ReleaseCallback(private val factory: NodeFactory, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
    }
}

/**
 * Composable bodies of the page by kind: 1 a host's content; 5 (the install state's card) and 9
 * (renderNode's restart) are ComposeBlockLambda's, under the name CoreUtils builds them by.
 */
class ContentLambdas private constructor(private val arg1: Any?, private val arg2: Any?, private val arg3: Any?, private val flags: Int, private val kind: Byte) :
    Function2<Any?, Any?, Unit> {
    /**
     * For kinds without a restart function; flags default to 0.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, kind: Byte) : this(arg1, arg2, arg3, 0, kind)

    /**
     * Used for kind 9, where arg3 is the composable restart function, passed on together with its
     * flags.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Function2<*, *, *>, flags: Int, kind: Byte) : this(arg1, arg2, arg3 as Any?, flags, kind)

    override fun invoke(composer: Any?, changed: Any?) {
        val c = hub(composer)
        // Only kinds 5 and 9 go to ComposeBlockLambda, and only kind 9 passes flags. Every other
        // kind expects arg3 to be a MemoState whose content is a two-argument composable, which is
        // called with changed 0; any other arg3 throws ClassCastException.
        when (kind.toInt()) {
            5 -> ComposeBlockLambda(arg1, arg2, arg3, kind).invoke(c, changed)
            9 -> ComposeBlockLambda(arg1, arg2, arg3 as Function2<*, *, *>, flags, kind).invoke(c, changed)
            else -> ((arg3 as MemoState).content as Function2<Any?, Any?, Any?>).invoke(c, 0)
        }
    }
}
