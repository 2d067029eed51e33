/*
 * Supplies the lambda objects that the hub's ComposeHelpers screens pass to compose: click and key
 * actions, launched effects, card bodies, and restarts that call a screen again. Many classes
 * choose their behaviour by a kind byte set by the caller. Most state arrives as MutableValue,
 * read and written through value with casts, so a wrong type fails only at run time. hub() turns
 * whatever composer a lambda receives into a HubComposer, and every restart passes its flags
 * through restartFlags.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welrobex.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The pieces of the hub's screens in ComposeHelpers (booster, G-Pad pairing, new folder panel, menu
 * card, file picker): their actions, effects, card contents and restarts, written from the calls.
 */

private fun color(value: Long) = Color(value.toULong())

/**
 * A HubComposer passes through as it is; anything else is cast to Composer and wrapped, so a value
 * of neither type throws ClassCastException.
 */
private fun hub(composer: Any?): HubComposer = if (composer is HubComposer) composer else HubComposer.of(composer as Composer)

/** Bit 0 set, the others kept: the changed bits a restart passes on (updateChangedFlags). */
private fun restartFlags(flags: Int) = flags or 1

// The booster.

typealias MemorySnapshot = MemoryStatus

/**
 * Reads availMb, so the booster's before and after figures use the same MB units as the memory
 * card's text.
 */
val MemoryStatus.availableMb: Long
    get() = availMb

/** One cleaning: the available memory in MB before and after, and how many apps were ended. */
class CleanupReport(@JvmField val availableBefore: Long, @JvmField val availableAfter: Long, @JvmField val closedCount: Int)

/**
 * The screens' actions by kind: 1 the booster's clean button (scope, cleaning, report, context,
 * memory), 4 the new folder panel's create (name, parent, error, shown, current dir), 5 the picker's
 * Back (volume, onBack, current dir, panel shown, selected volume).
 */
class ActionLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?, private val kind: Byte) : () -> Unit {
    /**
     * The branch is chosen by kind 1, kind 4 or anything else. An unknown kind runs the picker's
     * Back, not a no-op.
     */
    override fun invoke() {
        when (kind.toInt()) {
            1 -> {
                val scope = a as CoroutineScope
                val cleaning = b as MutableValue
                val report = c as MutableValue
                val context = d as Context
                val memory = e as MutableValue
                // cleaning is set before the launch, so it is already true when the click returns.
                // The finally block resets it even if clean or the memory read throws, or the
                // scope is cancelled.
                cleaning.value = true
                scope.launch {
                    try {
                        // clean runs on Dispatchers.Default, and the report is written after
                        // withContext returns, on the scope's own dispatcher. memory is read again
                        // only after a clean that returned normally.
                        report.value = withContext(Dispatchers.Default) { AppServices.booster.clean(context) }
                        memory.value = MemoryStatus.read(context)
                    } finally {
                        cleaning.value = false
                    }
                }
            }
            // The name is read from the state in a when the click happens, so the latest text is
            // used; if that state holds null, the String cast throws.
            4 -> ComposeHelpers.createFolder(b as File, c as MutableValue, d as MutableValue, e as MutableValue, (a as MutableValue).value as String)
            else -> {
                val volume = a as StorageVolumeRef?
                val currentDir = c as MutableValue
                val panelShown = d as MutableValue
                val selectedVolume = e as MutableValue
                // Worked example of Back with the panel closed, volume root R and dir R/a/b: the
                // first press shows R/a, the second shows R, the third shows the volume list, and
                // the fourth calls onBack. With no volume, an open dir goes straight to the list.
                val dir = currentDir.value as File?
                // Back closes the panel first, then climbs to the volume's root, then to the volume
                // list; from there it leaves the picker.
                if (panelShown.value as Boolean) {
                    panelShown.value = false
                } else if (dir != null && volume != null && dir != volume.directory) {
                    currentDir.value = dir.parentFile
                } else if (dir != null || selectedVolume.value != null) {
                    // Both are cleared together, so the volume list shows with no volume still
                    // marked as chosen.
                    currentDir.value = null
                    selectedVolume.value = null
                } else {
                    (b as Fn0).invoke()
                }
            }
        }
    }
}

/** Moves the focus to the screen's first control once it is composed (kinds 0, 1, 4). */
class FocusLaunch(private val focus: FocusHandle, private val continuation: Any?, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * The catch turns an IllegalStateException from requestFocus into a no-op. The effect never
     * suspends and always returns Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        try {
            focus.requestFocus()
        } catch (e: IllegalStateException) {
            // not attached (yet): the focus stays where it is
        }
        return Unit
    }
}

/** The booster's memory card (kind 2): free and total memory and the level meter of the used part. */
class CardContentLambda(private val memory: MutableValue, private val level: androidx.compose.runtime.State<Float>, private val kind: Byte) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val c = hub(composer)
        // The status is read on every invocation. lowMemory switches the second line from the
        // secondary colour to the warning colour.
        val status = memory.value as MemoryStatus
        TextWidgets.text("Оперативная память", null, Palette.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.title, c, 0, 0, 65530)
        TextWidgets.text("Свободно ${status.availMb} МБ из ${status.totalMb} МБ", null, if (status.lowMemory) Palette.warning else Palette.textSecondary,
            0L, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.body, c, 0, 0, 65530)
        // The meter gets the level state's current value, read at this point.
        ComposeHelpers.levelMeter(level.value, c, 0)
    }
}

/** Recomposes a screen with onBack: 0 the booster, 1 the G-Pad pairing. */
class ScreenRestart(private val onBack: Fn0, private val flags: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        // Kind 0 recomposes the booster; any other kind recomposes the pairing screen.
        if (kind.toInt() == 0) {
            ComposeHelpers.gameBoosterScreen(onBack, hub(composer), restartFlags(flags))
        } else {
            ComposeHelpers.gamepadPairingScreen(onBack, hub(composer), restartFlags(flags))
        }
    }
}

class MeterRestart(private val level: Float, private val flags: Int) : Function2<Any?, Any?, Unit> {
    /**
     * level is the value captured when the restart was built; it is not read again from any state.
     */
    override fun invoke(composer: Any?, changed: Any?) = ComposeHelpers.levelMeter(level, hub(composer), restartFlags(flags))
}

// The G-Pad pairing screen.

/**
 * Opens a system settings screen: 0 Bluetooth (to pair the phone), 2 the hub's all-files access, the
 * first of ComposeUtilsKt.getStorageIntents the box can open (the hub's own, all apps', its details).
 */
class SettingsAction(private val context: Context, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context. Kind 0
        // returns right after, and every other kind falls through to the storage intents.
        if (kind.toInt() == 0) {
            context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        // The intents are tried in list order and the loop stops at the first that starts. If none
        // resolves, nothing opens and no error reaches the caller.
        for (intent in ComposeUtilsKt.getStorageIntents(context) as List<Intent>) {
            try {
                context.startActivity(intent)
                return
            } catch (e: android.content.ActivityNotFoundException) {
                // this box has no such settings screen: the next one
            }
        }
    }
}

// The new folder panel.

/** The keyboard's Done: creates the folder. */
class SubmitAction(private val onCreate: Fn0, private val kind: Byte) : (Any?) -> Unit {
    /**
     * The scope argument is ignored, so Done does exactly what pressing create does.
     */
    override fun invoke(scope: Any?) {
        onCreate.invoke()
    }
}

/** In the name field, Down moves the focus to the create button. */
class KeyHandlerLambda(private val buttonFocus: FocusHandle, private val kind: Byte) : (Any?) -> Boolean {
    override fun invoke(event: Any?): Boolean {
        val key = event as KeyEvent
        // Only the key-down of Down is consumed, by returning true. Its key-up and every other key
        // return false and go on to the field's normal handling.
        if (key.type == KeyEventType.KeyDown && key.key == Key.DirectionDown) {
            buttonFocus.requestFocus()
            return true
        }
        return false
    }
}

/**
 * Writes what it gets into state: 5 the value itself, 6 whether a FocusState is focused; kind 24 (RomFileUtils)
 * restarts paintDrawable with the same drawable.
 */
class StateSetter private constructor(
    private val kind: Byte, private val state: MutableValue?, private val changed: Int, private val owner: RomFileUtils?, private val drawable: Drawable?,
) : (Any?) -> Unit, (Any?, Any?) -> Unit {
    /**
     * The one-state form, for kinds 5 and 6: owner and drawable stay null, and changed stays 0.
     */
    constructor(state: MutableValue, kind: Byte) : this(kind, state, 0, null, null)

    /**
     * The restart form: state stays null, so only the two-argument invoke applies.
     */
    constructor(kind: Byte, changed: Int, owner: RomFileUtils, drawable: Drawable) : this(kind, null, changed, owner, drawable)

    override fun invoke(value: Any?) {
        // Kind 6 stores isFocused as a Boolean, and any other kind stores the value unchanged,
        // such as new text.
        state!!.value = if (kind.toInt() == 6) (value as FocusState).isFocused else value
    }

    override fun invoke(composer: Any?, ignored: Any?) {
        // Bit 0 is set on changed here as in the other restarts; for example, changed 4 replays as
        // 5.
        owner!!.paintDrawable(drawable!!, composer as HubComposer, changed or 1)
    }
}

class TextChange(private val onChange: Fn1, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        onChange.invoke(text)
    }
}

class QuickNameAction(private val onQuickName: Fn1, private val name: String, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // name is fixed when the action is built, so each quick-name button passes its own name.
        onQuickName.invoke(name)
    }
}

class FolderPanelRestart(private val folderName: String, private val onNameChange: Fn1, private val error: String?, private val fieldFocus: FocusHandle,
                         private val onCreate: Fn0, private val onQuickName: Fn1, private val onCancel: Fn0, private val flags: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Every argument, including the error text and the two focus and callback handles, is replayed
     * as captured.
     */
    override fun invoke(composer: Any?, changed: Any?) =
        ComposeHelpers.newFolderPanel(folderName, onNameChange, error, fieldFocus, onCreate, onQuickName, onCancel, hub(composer), restartFlags(flags))
}

// The menu card.

/** The card's face: its icon, title and subtitle, the title in the accent colour when highlighted. */
class MenuCardContent(private val icon: Int, private val title: String, private val subtitle: String, private val highlighted: Boolean) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The card's own changed flags are not passed on; the row is composed through
        // hub(composer).compose with 0.
        hub(composer).compose(0) {
            Row(Modifier.fillMaxSize().padding(horizontal = 16.dp), Arrangement.spacedBy(14.dp), Alignment.CenterVertically) {
                Image(painterResource(icon), null, Modifier.size(28.dp))
                Column {
                    // color() reads the palette Long as a packed Color value, so palette entries
                    // must already be packed Compose colours.
                    Text(title, color = color(if (highlighted) Palette.accent else Palette.textPrimary), style = Typography.body)
                    Text(subtitle, color = color(Palette.textSecondary), style = Typography.caption)
                }
            }
        }
    }
}

class MenuCardRestart(private val title: String, private val subtitle: String, private val icon: Int, private val highlighted: Boolean, private val modifier: Modifier,
                      private val onClick: Fn0, private val flags: Int, private val defaults: Int) : Function2<Any?, Any?, Unit> {
    /**
     * The defaults mask is replayed as it was, and only the changed flags get bit 0 set.
     */
    override fun invoke(composer: Any?, changed: Any?) =
        ComposeHelpers.menuCard(title, subtitle, icon, highlighted, modifier, onClick, hub(composer), restartFlags(flags), defaults)
}

// The menu card is the hub's tile card (Composables.clickableTile and TileDefaults, the TV Card), under
// the names ComposeHelpers calls it by.

typealias BorderState = TileBorder

object GlowSpec {
    @JvmStatic
    fun of(color: Long, elevation: Float, composer: ComposerAdapter<*>): TileDefaults.Glow = LiteMode.glow(color, elevation, composer as HubComposer)
}

object SurfaceStyles {
    @JvmField
    val defaultContainer: Any? = TileDefaults.defaultShape

    @JvmStatic
    fun shape(shape: androidx.compose.ui.graphics.Shape, mask: Int) = TileDefaults.shape(shape, mask)

    @JvmStatic
    fun colors(container: Long, focusedContainer: Long, composer: ComposerAdapter<*>, changed: Int) =
        TileDefaults.colors(container, focusedContainer, composer as HubComposer, changed)

    @JvmStatic
    fun scale(scale: Float, mask: Int) = TileDefaults.scale(scale, mask)

    @JvmStatic
    fun border(border: BorderState, focusedBorder: BorderState, composer: ComposerAdapter<*>, mask: Int) =
        TileDefaults.border(border, focusedBorder, composer as HubComposer, mask)

    @JvmStatic
    fun glow(glow: TileDefaults.Glow, mask: Int) = TileDefaults.glow(glow, mask)
}

// The file picker.

typealias StorageVolumeRef = StorageRoot

/** A volume as the picker saves its choice: its directory's path. */
val StorageRoot.path: String
    get() = directory.absolutePath

/** The picker's saved states: 8 the chosen volume's path, 9 the directory shown; none at first. */
class SaveableInit(private val kind: Byte) : () -> Any? {
    /**
     * Each call makes a new state holding null, so no volume is chosen and no directory is shown
     * at first.
     */
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf<Any?>(null)
}

/** Lists the directory shown (off the main thread): folders first, then files, by name; hidden ones left out. */
class FolderListLoader(private val currentDir: MutableValue, private val continuation: Any?, private val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Each run writes value once: an empty list when no directory is open, otherwise the
        // listing read on Dispatchers.IO.
        val body: suspend ProduceStateScope<Any?>.() -> Unit = {
            val dir = currentDir.value as File?
            value = if (dir == null) emptyList<File>() else withContext(Dispatchers.IO) {
                (dir.listFiles() ?: emptyArray()).filter { !it.name.startsWith(".") }
                    .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            }
        }
        // Calls the suspend body with the scope as its receiver and the given continuation, and
        // returns whatever it returns, including COROUTINE_SUSPENDED.
        return (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}

/** After each listing: the focus goes to "select this folder" inside a folder being picked, else to the first row. */
class FolderWatch(private val pickFolder: Boolean, private val panelShown: MutableValue, private val currentDir: MutableValue,
                  private val entries: androidx.compose.runtime.State<Any?>, private val selectFocus: FocusHandle, private val firstFocus: FocusHandle,
                  private val continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Focus is left alone while the new folder panel is open, so a listing that finishes
        // underneath does not pull focus away from the panel.
        if (!(panelShown.value as Boolean)) {
            try {
                // Inside a folder being picked, the select button gets focus; at the volume list,
                // or when picking files, the first row does.
                if (pickFolder && currentDir.value != null) selectFocus.requestFocus() else firstFocus.requestFocus()
            } catch (e: IllegalStateException) {
                // nothing to focus yet
            }
        }
        return Unit
    }
}

/** On return to the picker the file access is checked again. */
class PermissionRefresh(private val context: Context, private val hasAccess: MutableValue, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(owner: Any?) {
        // From API 30, access means all-files access; below that, the READ_EXTERNAL_STORAGE check
        // decides.
        hasAccess.value = if (Build.VERSION.SDK_INT >= 30) android.os.Environment.isExternalStorageManager()
        else PlatformUtil.checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
    }
}

/** "Select this folder": hands the folder shown and its volume to onPicked (DispatchTask kind 10). */
fun ConfirmFolderAction(onPicked: Fn2, volume: StorageRoot?, currentDir: MutableValue, kind: Byte): Any = DispatchTask(onPicked, volume, currentDir, kind)

/** Opens the new folder panel with no error. */
class NewFolderAction(private val error: MutableValue, private val panelShown: MutableValue, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // The error is cleared first, so the panel never opens showing the last attempt's message.
        error.value = null
        panelShown.value = true
    }
}

/** A quick name: creates the folder of that name at once. */
class CreateFolderAction(private val parent: File, private val error: MutableValue, private val panelShown: MutableValue, private val currentDir: MutableValue,
                         private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(name: Any?) {
        // name is cast to String, so a null or non-text argument throws.
        ComposeHelpers.createFolder(parent, error, panelShown, currentDir, name as String)
    }
}

class DialogDismiss(private val panelShown: MutableValue, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Only hides the panel; the typed name and any error stay in their own states.
        panelShown.value = false
    }
}

/**
 * The picker's rows: the volumes while none is open, else the folder's entries. A volume or folder
 * opens; a file is picked (when files are picked) with its volume.
 */
class FileListContent(private val volumes: List<*>, private val currentDir: MutableValue, private val firstFocus: FocusHandle, private val selectedVolume: MutableValue,
                      private val entries: androidx.compose.runtime.State<Any?>, private val pickFolder: Boolean, private val onPicked: Fn2,
                      private val volume: StorageRoot?) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val list = scope as LazyListScope
        // Worked example: at the volume list the volumes show as they are; inside a folder with
        // pickFolder set, files are filtered out and only subfolders remain.
        val dir = currentDir.value as File?
        val rows: List<Any?> = if (dir == null) volumes else (entries.value as List<*>).filter { !pickFolder || (it as File).isDirectory }
        list.items(rows.size) { index ->
            val row = rows[index]
            // Only the first row carries firstFocus, the requester that FolderWatch moves focus
            // to.
            val modifier = if (index == 0) LayoutUtil.focusRequester(Modifier, firstFocus) else Modifier
            // Each item reads the composer current at that item and wraps it, rather than reusing
            // one from outside the list.
            val c = HubComposer.of(androidx.compose.runtime.currentComposer)
            if (row is StorageRoot) {
                // Opening a volume stores its path, which is the saved choice, and makes its
                // directory the folder shown.
                ComposeHelpers.menuCard(row.label, row.path, R.drawable.ic_hub_folder, false, modifier, {
                    selectedVolume.value = row.path
                    currentDir.value = row.directory
                }, c, 0, 8)
            } else {
                val file = row as File
                val icon = if (file.isDirectory) R.drawable.ic_hub_folder else R.drawable.ic_hub_file
                // Folders get an empty subtitle; files show their length formatted through the
                // current LocalContext.
                ComposeHelpers.menuCard(file.name, if (file.isDirectory) "" else android.text.format.Formatter.formatShortFileSize(androidx.compose.ui.platform.LocalContext.current, file.length()), icon, false, modifier, {
                    // A folder opens in place, and a file goes to onPicked together with the
                    // volume given to this content, which may be null.
                    if (file.isDirectory) currentDir.value = file else onPicked.invoke(file, volume)
                }, c, 0, 8)
            }
        }
    }
}

/** A colour boxed from its packed value, as the picker provides its content colour. */
class Color2(@JvmField val value: Long)

/** material3's LocalContentColor given a boxed packed colour (ProgressInterpolator.localContentColor). */
object ContentColorLocal {
    /**
     * The boxed value is unpacked back into a Color before it is provided.
     */
    fun provides(color: Color2): ProvidedLocal = androidx.compose.material3.LocalContentColor provides color(color.value)
}

class PickerRestart(private val pickFolder: Boolean, private val packageHint: String?, private val targetName: String?, private val onPicked: Fn2,
                    private val onBack: Fn0, private val flags: Int) : Function2<Any?, Any?, Unit> {
    /**
     * All five arguments are replayed as captured, with bit 0 set on the flags.
     */
    override fun invoke(composer: Any?, changed: Any?) =
        ComposeHelpers.filePickerScreen(pickFolder, packageHint, targetName, onPicked, onBack, hub(composer), restartFlags(flags))
}
