/*
 * Builds the My Games screen in Compose. One MyGamesStates object holds every state the rows and
 * actions share, and a lazy list shows either the library and catalogue or the storage explorer,
 * depending on mode. A keyed effect loads the games and the catalogue on the IO dispatcher. Every
 * action that changes what is on disk (a launch, a deletion, a finished removal, the toolbar's
 * refresh) asks for that load again by setting reload to true. Back undoes one layer per press:
 * the removal prompt, then the chosen game, then the explorer folder, then the mode, and only then
 * does it leave.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The hub's all-files access: from API 30 the storage manager's, below it the storage permission. */
private fun hasStorageAccess(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
    else PlatformUtil.checkPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == 0

/** The states My Games' rows and actions share (w01, as they take them). */
private class MyGamesStates {
    /**
     * Starts false, but the remember block that creates these states overwrites it at once with
     * the real check, and every resume checks again.
     */
    val access = w01(false)
    /**
     * Starts true so that the loading effect runs on first composition. That effect sets it back
     * to false when it is done, and any later write of true starts another load.
     */
    val reload = w01(true)
    /**
     * null shows the library view, and FileBrowserMode.EXPLORER switches the list to the storage
     * walk. The toolbar's tab test compares against it.
     */
    val mode = w01(null)
    /**
     * The storage root the explorer entered. Back compares the current folder with its directory
     * to decide between going back to the root list and moving to the parent folder.
     */
    val volume = w01(null)
    /**
     * The directory the explorer lists. When it is null, the explorer lists the storage roots
     * instead.
     */
    val folder = w01(null)
    /**
     * The game whose choice panel is open. A non-null value scrolls the list to the top, where
     * GameChoice is placed.
     */
    val selected = w01(null)
    /**
     * True while a deletion runs. It disables Play and Delete, while Cancel stays enabled.
     */
    val busy = w01(false)
    val library = w01(emptyList<FileRecord>())
    val catalogue = w01(emptyList<DownloadEntry>())
    val pending = w01(null)
    /**
     * Catalogue ids being removed. Its effect also runs once at start with the empty set, which
     * only repeats reload's initial true.
     */
    val removing = w01(emptySet<Any?>())
    /**
     * A plain HashSet, not observed state, so changing it never recomposes anything. Only
     * PackageRemovalAction receives it.
     */
    val downloading = HashSet<Any?>()
    val progress = w01(null)
    val session = w01(null)
    val cancelRequested = w01(false)
    /**
     * A counter the download rows read as an Int, so writers must keep it an Int.
     */
    val refresh = w01(0)
    val notice = w01(null)
    val error = w01(null)
    val pspLost = w01(false)
    /**
     * Set once the first library row has taken the focus, or straight away when the load finds no
     * games, so a row that appears later never pulls the focus.
     */
    val firstFocused = w01(false)
}

/**
 * My Games: the ROMs found on the box's memory and flash drives with their platform (most played
 * first) and the store's catalogue of games, each downloaded into its Games folder with its
 * progress; the explorer walks the storage roots; a chosen game is played or deleted. A game whose
 * emulator or RetroArch cores are missing opens that store page (onStorePage: item id, the game's platform).
 */
@Composable
fun MyGamesScreen(onStorePage: (String, String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember runs the access check only on first composition; later changes arrive through the
    // resume effect.
    val s = remember { MyGamesStates().also { it.access.value = hasStorageAccess(context) } }
    val firstRow = remember { FocusRequester() }
    val lastRow = remember { FocusRequester() }
    val list = rememberLazyListState()
    // OK on a game brings its choice to the list's top (GameChoice focuses «Играть»); once it closes, the first row takes the focus.
    var chosen by remember { mutableStateOf(false) }
    // chosen remembers whether a game was selected on the previous run. The first row therefore
    // takes the focus only when a choice closes, not on first composition, where selected is also
    // null.
    LaunchedEffect(s.selected.value) {
        if (s.selected.value != null) list.scrollToItem(0) else if (chosen) firstRow.requestFocus()
        // Updated after the check, so the next run compares against this run's value.
        chosen = s.selected.value != null
    }
    // The file access is checked again on each return to the screen (after the settings asked for it).
    StateUtil.onResumeEffect(Unit, { _: Any? -> s.access.value = hasStorageAccess(context) }, HubComposer.of(currentComposer), 0)
    // On each return, too: whether PPSSPP lost its folder since its last launch (PspFolderWatchCoroutine kind 0).
    StateUtil.onResumeEffect(Unit, { _: Any? ->
        scope.launch { s.pspLost.value = withContext(Dispatchers.IO, PspFolderWatchCoroutine(context, null, 0) as suspend CoroutineScope.() -> Any?) }
    }, HubComposer.of(currentComposer), 0)

    // Keyed on both states, but the guard below returns unless reload is true, so a change of
    // access alone loads nothing.
    LaunchedEffect(s.access.value, s.reload.value) {
        if (s.reload.value != true) return@LaunchedEffect
        // The games sorted by plays (PspFolderWatchCoroutine kind 5) and the store's catalogue (kind 1).
        val games = withContext(Dispatchers.IO, PspFolderWatchCoroutine(context, null, 5) as suspend CoroutineScope.() -> Any?) as List<Config>
        // File.length reads the disk, so the FileRecords are built on the IO dispatcher as well.
        s.library.value = withContext(Dispatchers.IO) { games.map { FileRecord(it.file, false, it.spec, it.file.length()) } }
        // A null catalogue becomes an empty list, so the row count below always has a list to
        // read.
        s.catalogue.value = withContext(Dispatchers.IO, PspFolderWatchCoroutine(context, null, 1) as suspend CoroutineScope.() -> Any?) as List<DownloadEntry>? ?: emptyList<DownloadEntry>()
        // Opened with no games, no row takes the focus when one comes later (a download's end).
        if (games.isEmpty()) s.firstFocused.value = true
        // Cleared only after both lists are published; setting it to true again restarts this
        // effect.
        s.reload.value = false
    }

    // A catalogue game's removal ended (none left in removing): its files leave the library too.
    LaunchedEffect(s.removing.value) {
        // The cast is needed because removing holds an untyped value; an empty set is the signal
        // that every removal has ended.
        if ((s.removing.value as Set<*>).isEmpty()) s.reload.value = true
    }

    // A launch without the game's emulator opens the emulator's page; without RetroArch's cores (or with old ones), the cores page.
    val onResult: (Config, Any?) -> Unit = { game, result ->
        when (result) {
            // The store id is looked up in EmulatorSpec by the name of the game's emulator. Both
            // branches pass the platform label as the second argument.
            LaunchResult.NO_EMULATOR -> onStorePage(EmulatorSpec.valueOf(game.spec.emulator.name).id, game.spec.label)
            LaunchResult.NO_CORES, LaunchResult.OLD_CORES -> onStorePage("retroarch-cores", game.spec.label)
            else -> {}
        }
    }
    // OK on a catalogue game (PackageRemovalAction): yes to its removal, pause, play, or download.
    val onOk = remember {
        // Every launch from a catalogue row first reloads the library, then maps the launch result
        // through onResult.
        val onLaunched: (Any?, Any?) -> Any? = { target, result -> s.reload.value = true; onResult((target as LaunchTarget).profile, result) }
        // remember builds the action once, so it keeps these state objects and the settings read
        // at first composition.
        PackageRemovalAction(scope, context, s.pending, s.removing, s.refresh, s.busy, s.error, s.session, s.progress, s.cancelRequested,
            FileStore(), s.downloading, s.catalogue, AppHelpers.readSettings(context), onLaunched, s.notice, s.reload)
    }
    // Held OK asks before removing it (a download running is paused first); Back says no.
    val onHold: (Any?) -> Any? = remember {
        { entry ->
            if ((s.progress.value as DownloadProgress2?)?.id == (entry as DownloadEntry).id) onOk.invoke(entry)
            // If the progress shown belongs to this entry, onOk runs on it before the prompt opens
            // for the entry's id.
            s.pending.value = entry.id
        }
    }
    // Saying no only clears pending; the entry and any paused download are left as they are.
    val onNo: (Any?) -> Any? = remember { { s.pending.value = null } }

    val onBackAction: () -> Any? = {
        val dir = s.folder.value as File?
        when {
            s.pending.value != null -> s.pending.value = null
            s.selected.value != null -> ModeAction(s.busy, s.selected, 1).invoke()
            // At the entered root's own directory, Back returns to the root list; deeper down it
            // moves to the parent. For example, from root/Games/PSP it goes to root/Games, then to
            // root, then to the list.
            dir != null -> s.folder.value = if (dir == (s.volume.value as StorageRoot?)?.directory) null else dir.parentFile
            s.mode.value != null -> ModeAction(s.mode, s.reload, 2).invoke()
            else -> onBack()
        }
    }

    val content: @Composable () -> Unit = {
        // Rows are keyed (path, catalogue id), so a focused row keeps the focus while lines come and go above it.
        LazyColumn(Modifier.fillMaxSize(), list, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                // The last lambda tells the toolbar which tab is lit. In explorer mode only index
                // 0 matches; in the library view, with mode null, index 1 gives false == false and
                // so is lit.
                ToolbarLambda(ModeAction(s.mode, s.folder, 0), ModeAction(s.mode, s.reload, 2), SettingsAction(context, 2), { s.reload.value = true },
                    { i: Any? -> (i == 0) == (s.mode.value == FileBrowserMode.EXPLORER) }).invoke(this, HubComposer.of(currentComposer), 0)
            }
            // Compared with != true because the state is untyped, so a null also shows the
            // warning.
            if (s.access.value != true) item { Line("Нет доступа к файлам приставки: «Доступ к файлам»", ColorConstants2.warning) }
            if (s.pspLost.value == true) item { Line("PPSSPP потерял доступ к своей папке: выберите в нём папку «PSP»", ColorConstants2.warning) }
            (s.error.value as String?)?.let { item { Line(it, ColorConstants2.unavailable) } }
            (s.notice.value as String?)?.let { item { Line(it, ColorConstants2.available) } }
            (s.selected.value as Config.Game?)?.let { game -> item { GameChoice(game, context, scope, s, onResult) } }
            if (s.mode.value == FileBrowserMode.EXPLORER) {
                val dir = s.folder.value as File?
                if (dir == null) {
                    // The roots are listed again on every composition of this branch, so a drive
                    // plugged in shows up on the next recomposition.
                    val roots = ListUtils.listStorageRoots(context) as List<Any?>
                    val rows = FileRowContent(roots, firstRow, s.volume, s.folder, 2)
                    // Each root row is keyed by its directory path, so the focus follows the root
                    // rather than its position.
                    items(roots.size, { i -> (roots[i] as StorageRoot).directory.path }) { i -> rows.invoke(this, i, HubComposer.of(currentComposer), 0) }
                } else {
                    // A directory that cannot be listed gives null, which is shown as an empty
                    // folder.
                    val records = (ComposeUtilsKt.listDirectory(dir) ?: emptyList<Any?>()) as List<Any?>
                    // Choosing a folder descends into it, and choosing a game opens its choice
                    // panel.
                    val rows = FileRowContent(records, firstRow, { file: Any? -> s.folder.value = file }, { game: Any? -> s.selected.value = game }, 0)
                    items(records.size, { i -> (records[i] as FileRecord).file.path }) { i -> rows.invoke(this, i, HubComposer.of(currentComposer), 0) }
                }
            } else {
                val library = s.library.value as List<Any?>
                item { Line("На приставке", ColorConstants2.headerColor) }
                if (library.isEmpty()) item { Line("Игры не найдены", ColorConstants2.muted) }
                // In the library, folder clicks do nothing; the rows only select games.
                val rows = FileRowContent(library, firstRow, { _: Any? -> }, { game: Any? -> s.selected.value = game }, 0)
                // The first row takes the focus once, when My Games opens.
                items(library.size, { i -> (library[i] as FileRecord).file.path }) { i ->
                    rows.invoke(this, i, HubComposer.of(currentComposer), 0)
                    // Only the first row starts this effect, and only until firstFocused is set,
                    // so scrolling or reloading never pulls the focus back.
                    if (i == 0 && s.firstFocused.value != true) LaunchedEffect(Unit) { firstRow.requestFocus(); s.firstFocused.value = true }
                }
                val catalogue = s.catalogue.value as List<Any?>
                // refresh, progress and pending are read here, so any change to them recomposes
                // the download rows.
                val entries = DownloadRowContent(catalogue, catalogue, s.refresh.value as Int, s.progress.value as DownloadProgress2?, s.pending.value as String?,
                    lastRow, onNo, onOk, onHold)
                items(catalogue.size, { i -> (catalogue[i] as DownloadEntry).id }) { i -> entries.invoke(this, i, HubComposer.of(currentComposer), 0) }
            }
        }
    }
    // The content lambda is cast to a plain Function2 for the screen frame, which also receives
    // the Back handler.
    AppUtils.showLibraryScreen("Мои игры", onBackAction, content as Function2<Any?, Any?, Any?>, HubComposer.of(currentComposer), 0)
}

@Composable
private fun Line(text: String, color: Long) {
    // The Long is reinterpreted as the ULong that Color expects, so its bits pass through
    // unchanged.
    Text(text, color = Color(color.toULong()), style = Typography.body)
}

/** The chosen game: play it (onResult given the launch result), delete it (LaunchGameCoroutine kind 5, with its toasts), or not. */
@Composable
private fun GameChoice(game: Config.Game, context: Context, scope: CoroutineScope, s: MyGamesStates, onResult: (Config, Any?) -> Unit) {
    val composer = HubComposer.of(currentComposer)
    val play = remember { FocusRequester() }
    // Keyed on the game, so the focus moves to Play every time a different game is chosen.
    LaunchedEffect(game) { play.requestFocus() }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Line("«${game.name}» · ${game.spec.label}", ColorConstants2.onSurface)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ScreenWidgets.button("Играть", {
                // The choice closes before the launch, and the library reloads after it.
                s.selected.value = null
                // The launch runs on the main thread, and its result goes straight to onResult.
                onResult(game, GameLauncher.launch(context, game))
                s.reload.value = true
            }, Modifier.focusRequester(play), s.busy.value != true, true, 0L, composer, 0, 32)
            ScreenWidgets.button("Удалить", {
                // busy is set before the coroutine starts, so both buttons disable at once. The
                // coroutine receives busy and selected to reset them.
                s.busy.value = true
                scope.launch { LaunchGameCoroutine(context, game, ModeAction(s.selected, s.reload, 2), s.selected, s.busy, 5).invoke() }
            }, null, s.busy.value != true, false, 0L, composer, 0, 32)
            // Cancel stays enabled even while busy.
            ScreenWidgets.button("Отмена", ModeAction(s.busy, s.selected, 1), null, true, false, 0L, composer, 0, 40)
        }
    }
}
