/*
 * Supplies My Games with its state cells, row callbacks and card composables, plus the two
 * coroutine jobs a catalogue row runs. The row callbacks are small classes that keep untyped
 * captures and cast them back to MutableState or function types when called, a kind byte choosing
 * between two behaviours. The download and removal jobs share MutableState cells with the rows:
 * busy, error, progress, session and an Int refresh count that each job raises in its finally
 * block, which restarts the keyed producers so the rows re-read their files.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.io.File
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/*
 * My Games' pieces that its rows and actions call:
 * the screen's states, the row lambdas, the catalogue row's download and
 * delete jobs, and the cards, toolbar and frame the rows draw.
 */

private fun color(value: Long) = Color(value.toULong())

/** A state of the screen as its rows and actions take it: the runtime's MutableState. */
class w01(initial: Any?) : MutableState<Any?> by mutableStateOf(initial)

/** What My Games shows besides its games: the file explorer over the storage roots. */
enum class FileBrowserMode { EXPLORER }

/** The running download of a catalogue game: the job it runs in, cancelled by the row's pause. */
class DownloadSession(private val job: Job) {
    /**
     * A null cause cancels with the job's default CancellationException; cancelling a job also
     * cancels its children.
     */
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}

/**
 * plus returns a new set and leaves the given one untouched; an id already present gives a result
 * equal to the input.
 */
object SetOps {
    /** The ids of the games being removed with one more (the caller marks a game before its removal starts). */
    @JvmStatic
    fun plus(set: Set<*>, element: Any?): Set<Any?> = (set as Set<Any?>) + element
}

/** Whether all of a catalogue game's files are in its folder. */
fun isDownloaded(entry: DownloadEntry): Boolean {
    val files = RomDownloader.filesOf(entry)
    // The isNotEmpty check matters: all over an empty list is true, so an entry without files
    // would otherwise count as downloaded.
    return files.isNotEmpty() && files.all { it.target.isFile }
}

/** Where the catalogue's games lie on the box (Games/<folder>): the game to launch once all its files are there (its .cue, else its first file). */
class FileStore {
    fun romOf(entry: DownloadEntry): Config? {
        if (!isDownloaded(entry)) return null
        val files = RomDownloader.filesOf(entry).map { it.target }
        // files[0] cannot fail, since isDownloaded required at least one file; a .cue, matched
        // ignoring case, wins, so track01.bin and game.CUE give game.CUE.
        return Config.Game(files.firstOrNull { it.name.endsWith(".cue", true) } ?: files[0], entry.platform)
    }
}

// The rows' lambdas.

/** A file row's click (0): a ROM becomes the selected game. A storage root's (2): it becomes the volume and the folder shown. */
class RowClickLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Kind 2 reads a as a StorageRoot and sets b to it and c to its directory; any other kind
        // takes the ROM path below.
        if (kind.toInt() == 2) {
            val root = a as StorageRoot
            (b as MutableState<Any?>).value = root
            (c as MutableState<Any?>).value = root.directory
        } else {
            // A null spec ends the click with nothing done; otherwise b receives a Game built from
            // the file in c and that spec.
            val spec = a as ApkSpec? ?: return
            (b as (Any?) -> Any?).invoke(Config.Game(c as File, spec))
        }
    }
}

/** A folder row's click: the folder opens. */
class FileClickLambda(private val onOpen: Any?, private val file: File, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        (onOpen as (Any?) -> Any?).invoke(file)
    }
}

/** A catalogue row's states, worked out off the main thread: 0 whether the game is downloaded, 1 the bytes of its partial files. */
class EntryStateLambda(private val entry: DownloadEntry, private val continuation: Any?, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Kind 0 produces a Boolean, any other kind the partial bytes; both are computed on
        // Dispatchers.IO and written to the produced value, so composition never waits on the
        // disk.
        val body: suspend ProduceStateScope<Any?>.() -> Unit = {
            value = withContext(Dispatchers.IO) { if (kind.toInt() == 0) isDownloaded(entry) else RomFileUtils.sumPartialSizes(entry) }
        }
        // The suspend lambda is called in its Function2 form with the producer's scope and
        // continuation, so it may return the suspended marker instead of finishing at once.
        return (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}

/** A catalogue card's OK (0) or held OK (1): the callback given the row's game. */
class EntryCallbackLambda(private val callback: Any?, private val entry: DownloadEntry, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(entry)
    }
}

/** A catalogue row's keys: while it asks to confirm, Back answers no (onAnswer given the game). */
class DownloadCheckLambda(private val asking: Boolean, private val onAnswer: Any?, private val entry: DownloadEntry) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val key = event as KeyEvent
        // Returning false passes the key on to other handlers whenever no question is open or the
        // key is not Back.
        if (!asking || key.key != Key.Back) return false
        // Both Back's down and up are consumed, but the answer fires only on up, so one press
        // answers once.
        if (key.type == KeyEventType.KeyUp) (onAnswer as (Any?) -> Any?).invoke(entry)
        return true
    }
}

/**
 * A change of any key cancels the running producer and starts it again; the value produced so far
 * stays until the new run writes one.
 */
object DownloadStateHelper {
    /** produceState(initial) keyed on the game, the rows' refresh count and the game downloading. */
    @JvmStatic
    fun produceDownloadState(initial: Any?, key1: Any?, key2: Any?, key3: Any?, producer: Function2<*, *, *>, composer: ComposerAdapter<*>): State<Any?> =
        composer.compose(0) { produceState(initial, key1, key2, key3, producer as suspend ProduceStateScope<Any?>.() -> Unit) }
}

// The catalogue row's jobs (PackageRemovalAction starts them).

private fun suspendBody(continuation: Any?, body: suspend () -> Unit): Any? =
    (body as Function1<Any?, Any?>).invoke(continuation)

/**
 * Removes a catalogue game from the box: its partial files, then its game (with its tracks and
 * toasts, LaunchGameCoroutine kind 5) and its other files; at the end it leaves the removing set and
 * the rows are refreshed.
 */
class RemovePackageJob(
    private val entry: DownloadEntry, private val context: Context, private val removing: MutableState<Any?>, private val refresh: MutableState<Any?>,
    private val scope: CoroutineScope, private val busy: MutableState<Any?>, private val error: MutableState<Any?>, private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) { run() }

    private suspend fun run() {
        busy.value = true
        error.value = null
        try {
            withContext(Dispatchers.IO) { RomFileUtils.deletePartials(entry) }
            // romOf gives a game only when every file is present; a partly downloaded game skips
            // the helper and meets only the plain deletion below.
            val game = FileStore().romOf(entry)
            if (game != null) {
                // The helper shares the row's busy state and gets a fresh w01 holding the game;
                // its invoke call comes before the leftover files are deleted.
                LaunchGameCoroutine(context, game as Config.Game, {}, w01(game), busy, 5).invoke()
            }
            // left keeps files that still exist and whose delete returned false; files already
            // gone count as removed, since isFile skips them.
            val left = withContext(Dispatchers.IO) { RomDownloader.filesOf(entry).map { it.target }.filter { it.isFile && !it.delete() } }
            if (left.isNotEmpty()) error.value = "Не удалось удалить ${left[0].name}"
        } finally {
            // The finally block runs on success and on failure alike, so the id leaves removing,
            // refresh rises and busy drops either way.
            removing.value = (removing.value as Set<*>) - entry.id
            // refresh must hold an Int; raising it restarts the producers keyed on it.
            refresh.value = (refresh.value as Int) + 1
            busy.value = false
        }
    }
}

/**
 * OK on a catalogue game that is neither asked about nor downloading: a downloaded game is launched
 * (GameLaunchTask with the PPSSPP settings and onResult); else it is downloaded or resumed by the game
 * install task, its progress in the row, its job the session the row's pause cancels.
 */
class CancelDownloadJob(
    private val entry: DownloadEntry, private val context: Context, private val scope: CoroutineScope, private val removing: MutableState<Any?>,
    private val fileStore: FileStore, private val active: MutableSet<Any?>, private val games: MutableState<Any?>, private val session: MutableState<Any?>,
    private val settings: Map<*, *>, private val onResult: Function2<Any?, Any?, Any?>, private val progress: MutableState<Any?>,
    private val cancelRequested: MutableState<Any?>, private val notice: MutableState<Any?>, private val reload: MutableState<Any?>,
    private val refresh: MutableState<Any?>, private val busy: MutableState<Any?>, private val error: MutableState<Any?>, private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspendBody(continuation) { run() }

    private suspend fun run() {
        // A game being removed, or one whose id is already active, returns at once; add's false
        // answer stops a second OK from starting a parallel job, and returning before the try
        // keeps the finally from removing an id another job owns.
        if (entry.id in (removing.value as Set<*>) || !active.add(entry.id)) return
        error.value = null
        notice.value = null
        try {
            val rom = withContext(Dispatchers.IO) { fileStore.romOf(entry) }
            if (rom != null) {
                // A present game is launched, not downloaded; busy is raised here and handed over,
                // cast to a Boolean state.
                busy.value = true
                GameLaunchTask(object : LaunchTarget {
                    override val profile: Profile = rom
                    override val gameId: String = entry.id
                }, scope, context, busy as MutableState<Boolean>, settings, onResult).run()
                // This return still runs the finally, which clears session and progress and raises
                // refresh.
                return
            }
            // The pause flag is reset before each download, so an earlier pause cannot hide this
            // run's errors.
            cancelRequested.value = false
            // The session holds this coroutine's own Job, so the row's pause cancels the whole
            // download; the !! relies on a context with a Job, which launched coroutines have.
            session.value = DownloadSession(coroutineContext[Job]!!)
            // Progress starts at 0 of the entry's size, or 0 of 0 when the size is null.
            progress.value = DownloadProgress2(entry.id, 0L, entry.size ?: 0L)
            // The install receives the IO block's scope and the shared games and progress states;
            // notice and reload are set only if it returns without throwing.
            withContext(Dispatchers.IO) { RomInstallTask(this, context, entry, games, progress).install() }
            notice.value = "«${entry.title}» скачана"
            reload.value = true
        } catch (e: IOException) {
            // A pause breaks the connection off: the .part stays for the resume, no error.
            if (cancelRequested.value != true) error.value = e.message ?: "Не удалось скачать «${entry.title}»"
        } catch (e: IllegalStateException) {
            // The kotlinx CancellationException is an IllegalStateException, so a cancellation
            // that reaches here lands in this branch too; a null message falls back to the generic
            // download-failed text.
            error.value = e.message ?: "Не удалось скачать «${entry.title}»"
        } finally {
            // Cleanup undoes the setup whichever way the job ended: the id leaves active, session
            // and progress clear, and refresh rises.
            active.remove(entry.id)
            session.value = null
            progress.value = null
            refresh.value = (refresh.value as Int) + 1
        }
    }
}

// What the rows draw (AppUtils, UiHelpers): cards on the hub's surface colour, its toolbar and the screen's frame.

fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Draws the tinted 32 dp icon beside a column of title and optional subtitle; highlighted only
 * swaps the title colour to the accent.
 */
@Composable
private fun CardFace(title: String, subtitle: String?, icon: Int, tint: Long, description: String?, highlighted: Boolean) {
    Image(painterResource(icon), description, Modifier.size(32.dp), colorFilter = ColorFilter.tint(color(tint)))
    Column(Modifier.padding(start = 14.dp)) {
        Text(title, color = color(if (highlighted) ColorConstants2.accent else ColorConstants2.onSurface), style = Typography.body)
        if (subtitle != null) Text(subtitle, color = color(ColorConstants2.onSurfaceVariant), style = Typography.caption)
    }
}

/** A file, folder or game row: its icon in tint, title and subtitle (a badge after them); OK opens it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun gameItem(title: String, subtitle: String?, icon: Int, tint: Long, badge: String?, highlighted: Boolean, modifier: Modifier, onLongClick: (() -> Any?)?, onClick: () -> Any?) {
    // Padding comes after combinedClickable, so the whole padded card reacts; a null onLongClick
    // leaves long-press off, and the wrapper turns its result into Unit.
    Row(modifier.fillMaxWidth().background(color(ColorConstants2.surface), Shapes.small)
        .combinedClickable(onLongClick = onLongClick?.let { { it(); Unit } }) { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        CardFace(title, subtitle, icon, tint, null, highlighted)
        if (badge != null) hubBadge(badge, tint, Modifier.padding(start = 14.dp))
    }
}

/** A catalogue game's card: title and status in color; OK and held OK go to the row's two callbacks. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun downloadCard(title: String, status: String, icon: Int, tint: Long, label: String?, highlighted: Boolean, modifier: Modifier, onClick: () -> Any?, onLongClick: () -> Any?) {
    // Unlike gameItem, long-press is always wired here, since onLongClick cannot be null.
    Row(modifier.fillMaxWidth().background(color(ColorConstants2.surface), Shapes.small)
        .combinedClickable(onLongClick = { onLongClick() }) { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // status fills the subtitle slot, and label becomes the icon's accessibility description.
        CardFace(title, status, icon, tint, label, highlighted)
    }
}

/** My Games' toolbar: the explorer, the games, the hub's file access, a new scan; current(i) tells whether the first (0) or second (1) is shown. */
@Composable
fun myGamesToolbar(explorer: () -> Any?, games: () -> Any?, access: () -> Any?, refresh: () -> Any?, current: (Any?) -> Any?) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Only the first two buttons can show as selected, and only when current(i) returns
        // exactly true; e.g. current(0) true gives the explorer button the accent background and
        // ColorConstants2.DEFAULT text.
        listOf("Проводник" to explorer, "Игры" to games, "Доступ к файлам" to access, "Обновить" to refresh).forEachIndexed { i, (text, action) ->
            val on = i < 2 && current(i) == true
            // clickable comes before padding, so the whole padded label takes the click.
            Text(text, Modifier.background(color(if (on) ColorConstants2.accent else ColorConstants2.surface), Shapes.small)
                .clickable { action() }.padding(horizontal = 16.dp, vertical = 8.dp),
                color(if (on) ColorConstants2.DEFAULT else ColorConstants2.onSurface), style = Typography.body)
        }
    }
}

/** A library screen: its title over content, Back going to onBack. */
@Composable
fun libraryScreen(title: String, onBack: () -> Any?, content: @Composable () -> Unit) {
    // BackHandler is enabled by default, so while this screen is composed Back does not reach
    // handlers further out.
    BackHandler { onBack() }
    Column(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 27.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, color = color(ColorConstants2.title), style = Typography.title)
        content()
    }
}
