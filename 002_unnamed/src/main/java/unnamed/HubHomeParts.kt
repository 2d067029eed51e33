/*
 * Supplies the function objects the home screen hands to Compose, and threads two pieces of state
 * through them. The installed-package set is refreshed by Handshake on every resume and by
 * InstalledDisposer's receiver on package broadcasts; the list builders read it to mark tiles, and
 * CommandHandler passes it on to game launches. The selection is a MutableState holding an item
 * id: focus on a tile writes it, and the row that holds that id requests focus back to the tile
 * one frame after it appears. Composable bodies reach the runtime through
 * HubComposer.of(currentComposer).
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The lambdas of the hub's home screen (HubScreen), written from what it hands them.
 */

/** The saved selection's first value: the first visible item. */
class InitialSelection(private val items: List<*>, private val tag: Byte) : () -> MutableState<String?> {
    /**
     * With an empty list the selection starts as null, and the nullable cast also lets a null
     * first element through.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf((items.firstOrNull() as HubItem?)?.id)
}

/** On every resume: the installed packages and the free memory are read again. */
class Handshake(
    private val context: Context,
    private val installed: MutableState<Set<String>>,
    private val memory: State<MemoryStatus>,
    private val tag: Byte,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // Both values are read synchronously in the resume callback; the pause-or-dispose result
        // is empty, so nothing is undone on pause.
        installed.value = HubFavorites.installedPackages(context)
        (memory as MutableState<MemoryStatus>).value = MemoryStatus.read(context)
        return scope.onPauseOrDispose { }
    }
}

/** While the home screen is shown, an app installed, replaced or removed updates the installed packages. */
class InstalledDisposer(
    private val context: Context,
    private val installed: MutableState<Set<String>>,
    private val tag: Byte,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // This uses the broadcast's context and recomputes the whole set rather than
                // applying the one package that changed.
                installed.value = HubFavorites.installedPackages(context)
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, so the filter needs this data scheme for
            // any of these actions to match.
            addDataScheme("package")
        }
        // The receiver is registered when the effect enters and unregistered in dispose, so it
        // lives exactly as long as the effect.
        context.registerReceiver(receiver, filter)
        return object : DisposableEffectResult {
            override fun dispose() {
                context.unregisterReceiver(receiver)
            }
        }
    }
}

/**
 * What a pressed item leads to: an app item opens its page (openItem), My Games, G-Pad pairing and
 * the booster open their screens, a guide opens in the reader (openGuide).
 */
class CommandHandler(
    private val scope: CoroutineScope,
    private val openMyGames: () -> Unit,
    private val openPairing: () -> Unit,
    private val openBooster: () -> Unit,
    private val openItem: (String) -> Unit,
    private val openGuide: (String) -> Unit,
    private val context: Context,
    private val installed: MutableState<Set<String>>,
) : (HubItem) -> Unit {
    override fun invoke(item: HubItem) {
        // The singleton kinds match by equality with INSTANCE, while ReadingStatus and ListAction
        // match by type; a kind that fits no branch does nothing. A ListAction starts
        // LaunchGameCoroutine in scope, so the launch runs after this call returns.
        when (val kind = item.kind) {
            MyGamesSource.INSTANCE -> openMyGames()
            GpadSource.INSTANCE -> openPairing()
            BoostSource.INSTANCE -> openBooster()
            is ReadingStatus -> openGuide(kind.guideId)
            is ListAction -> scope.launch { LaunchGameCoroutine(item, kind, openItem, context, installed, 3.toByte()).invoke() }
        }
    }
}

/** Focus on a tile selects its item (onSelect) and marks it focused. */
class FocusHandler(private val onSelect: () -> Unit, private val focused: MutableState<Boolean>, private val tag: Byte) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // The focused flag is written on every change, including loss, but onSelect fires only on
        // gain, so moving focus away keeps the last selection.
        focused.value = state.isFocused
        if (state.isFocused) onSelect()
    }
}

/**
 * The home's rows: one per category. The row holding the selected item gives that item's tile the
 * focus when the home is shown, so coming back lands where the user left. A pressed tile goes to
 * onCommand, which reaches the screens; the home's other callbacks it is handed are not called here.
 */
class CategoryList(
    private val categories: List<*>,
    openMyGames: () -> Unit,
    onOpenStore: () -> Unit,
    openFiles: () -> Unit,
    openPairing: () -> Unit,
    openGuide: (String) -> Unit,
    private val focusRequesters: Map<String, FocusRequester>,
    private val selectedItemId: MutableState<String?>,
    private val onCommand: (HubItem) -> Unit,
    private val installed: MutableState<Set<String>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by category id so that each keeps its state when categories move; the
        // content type is always null.
        scope.items(categories.size, { (categories[it] as HubCategory).id }, { null }) { index ->
            val category = categories[index] as HubCategory
            // Focus on any tile writes its id into selectedItemId, which is the value the check
            // below reads.
            HubScreen.renderCategory(category, installed.value, focusRequesters, { item: HubItem -> selectedItemId.value = item.id },
                onCommand, HubComposer.of(currentComposer), 0)
            val selected = selectedItemId.value
            if (category.items.any { (it as HubItem).id == selected }) {
                // Keyed on Unit, the effect runs once when this row enters composition with the
                // selected item, and again only if the condition turns false and then true.
                LaunchedEffect(Unit) {
                    // Waiting one frame lets the tile's FocusRequester be attached before
                    // requestFocus is called; an id with no requester is skipped by the safe call.
                    withFrameNanos { }
                    focusRequesters[selected]?.requestFocus()
                }
            }
        }
    }
}

/** A category's tiles: focus selects an item (onSelect), a press hands it to onClick. */
class CategoryRow(
    private val category: HubCategory,
    private val installed: Set<String>,
    private val focusRequesters: Map<String, FocusRequester>,
    private val onSelect: (HubItem) -> Unit,
    private val onClick: (HubItem) -> Unit,
    private val tag: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = category.items
        // Tiles are keyed by item id, and every item needs an entry in focusRequesters because the
        // lookup below is forced with !!.
        scope.items(items.size, { (items[it] as HubItem).id }, { null }) { index ->
            val item = items[index] as HubItem
            // allTagsMatch against the installed set gives the tile its installed flag.
            HubScreen.renderLaunchButton(item, HubScreen.allTagsMatch(item, installed), focusRequesters[item.id]!!,
                { onSelect(item) }, { onClick(item) }, HubComposer.of(currentComposer), 0)
        }
    }
}

/** A tile's face: the item's icon (bright while focused or installed) over its title. */
class LaunchButtonContent(
    private val item: HubItem,
    private val focused: MutableState<Boolean>,
    private val isInstalled: Boolean,
    private val icon: AppIcon?,
) : Function3<ColumnScope, Any?, Any?, Unit> {
    override fun invoke(scope: ColumnScope, composer: Any?, changed: Any?) {
        // The composer argument must be a HubComposer, whose wrapped runtime composer is passed on
        // to run the composable face.
        drawTileFace(item, focused.value, isInstalled, icon, (composer as HubComposer).composer)
    }
}

/**
 * The icon is drawn at 48 with a single-line title that ellipsizes, centred in a padded column
 * that fills the tile.
 */
@Composable
private fun tileFace(item: HubItem, focused: Boolean, isInstalled: Boolean, icon: AppIcon?) {
    Column(Modifier.fillMaxSize().padding(8.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        HubScreen.renderIcon(item, icon, focused, 48, isInstalled, HubComposer.of(currentComposer), 0)
        Text(item.title, Modifier.padding(top = 6.dp), Color(ColorConstants2.onSurface.toULong()), maxLines = 1,
            overflow = TextOverflow.Ellipsis, style = hubTypography.labelMedium)
    }
}

/**
 * The composable lambda runs by being cast to a function of (Composer, Int) and invoked with the
 * given composer and 0 as its changed flags.
 */
@Suppress("UNCHECKED_CAST")
private fun drawTileFace(item: HubItem, focused: Boolean, isInstalled: Boolean, icon: AppIcon?, composer: Composer) {
    val face: @Composable () -> Unit = { tileFace(item, focused, isInstalled, icon) }
    (face as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The hero's content for the item AnimatedContent shows (childContent: the hero's info row). */
class HeroContent(private val childContent: ComposableLambda, private val tag: Byte) : Function4<AnimatedContentScope, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: AnimatedContentScope, item: Any?, composer: Any?, changed: Any?) {
        // The incoming changed flags are dropped, and childContent always receives 0.
        childContent.invoke(item, composer as HubComposer, 0)
    }
}

/** The hero's layer clips what it draws (the glow at its end), except in lite mode, which draws no glow. */
class HeroLayerBlock(private val tag: Byte, private val lite: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Only clip is set; the layer's other properties keep their defaults.
        scope.clip = !lite
    }
}

/** The hero's underline: a thin line of its (animated) accent along the bottom edge. */
class AccentDraw(private val accent: State<Duration>, private val tag: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The y position sits 1 dp above the bottom so the 1 dp stroke stays inside the bounds: a
        // 100 px tall area at density 2 puts the line at y = 98, and the stroke then covers 97 to
        // 99.
        val y = scope.size.height - 1.dp.toPx(scope)
        // The accent is drawn at half alpha, and reading accent.value inside the draw block ties
        // redraws to that state.
        scope.drawLine(Color(colorCopyAlpha(accent.value.value, 0.5f).toULong()), Offset(0f, y), Offset(scope.size.width, y),
            1.dp.toPx(scope))
    }
}

/**
 * Converting Dp to pixels needs a density, which with(scope) takes from the draw scope.
 */
private fun androidx.compose.ui.unit.Dp.toPx(scope: DrawScope) = with(scope) { this@toPx.toPx() }

/** A draw block handed to drawBehind. */
class DrawBlock(private val draw: (DrawScope) -> Unit, private val tag: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = draw(scope)
}

/** The hero's AnimatedContent: 20 is its transition (a 350 ms fade through), 21 its content key (the item id). */
class TransitionLambdas(private val tag: Byte) : (Any?) -> Any? {
    /**
     * Tag 20 returns the transition, while every other tag, not just 21, takes the argument as a
     * HubItem and returns its id, so that argument must be a HubItem.
     */
    override fun invoke(arg: Any?): Any? = when (tag.toInt()) {
        20 -> fadeThrough(350) as ContentTransform
        else -> (arg as HubItem).id
    }
}
