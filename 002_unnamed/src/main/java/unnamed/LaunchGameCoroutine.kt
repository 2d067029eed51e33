/*
 * Runs one of three suspendable UI actions, chosen by a stored index: launching a hub item,
 * opening the RetroArch cores page when required cores are missing, or deleting a game's files.
 * The private constructor keeps the index and five untyped slots. The public constructors fill
 * those slots, and invoke casts them back to the argument types its selected method expects.
 * Results reach the caller only through the passed callbacks, Compose state objects and toasts.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welrobex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.IOException
import unnamed.Action as LaunchTarget
import unnamed.EmulatorBackend as EmulatorType
import unnamed.ListAction as PackageLaunchTarget

/**
 * What each slot holds depends on stateIndex; for index 5 the payload slot holds the Context and
 * the context slot holds the selected-game state.
 */
class LaunchGameCoroutine private constructor(
    private val stateIndex: Byte,
    private val payload: Any?,
    private val source: Any?,
    private val callback: Any?,
    private val context: Any?,
    private val extra: Any?
) {

    /**
     * Builds the cores-check action with index 4, mapping id to payload, emulatorType to source
     * and onOpen to callback.
     */
    constructor(
        id: String?,
        emulatorType: EmulatorType,
        context: Context,
        onOpen: (String) -> Unit,
        enabled: MutableState<Boolean>
    ) : this(4, id, emulatorType, onOpen, context, enabled)

    /**
     * Takes the index last, so any action can be built; the slots must hold the types invoke casts
     * to for that index, or invoke throws ClassCastException.
     */
    constructor(
        payload: Any?,
        source: Any?,
        callback: Any?,
        context: Any?,
        extra: Any?,
        stateIndex: Byte
    ) : this(stateIndex, payload, source, callback, context, extra)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        // An index other than 3, 4 or 5 makes invoke return without doing anything.
        when (stateIndex.toInt()) {
            3 -> launchHubItem(
                payload as HubItem,
                source as LaunchTarget,
                callback as (String) -> Unit,
                context as Context,
                extra as State<Set<*>>
            )
            4 -> openCoresIfMissing(
                payload as String?,
                source as EmulatorType,
                context as Context,
                callback as (String) -> Unit,
                extra as MutableState<Boolean>
            )
            5 -> deleteGame(
                payload as Context,
                source as Config.Game,
                callback as () -> Unit,
                context as MutableState<Config.Game?>,
                extra as MutableState<Boolean>
            )
        }
    }

    suspend fun launchHubItem(
        item: HubItem,
        target: LaunchTarget,
        onOpen: (String) -> Unit,
        context: Context,
        resolvedItems: State<Set<*>>
    ) {
        // An unresolved item whose packages take part in a known issue opens its page instead of launching
        if (!HubItemRules.isResolved(item, resolvedItems.value)) {
            // Requires target to be a package list; an issue matches when it shares any package
            // name with it.
            val packages = (target as PackageLaunchTarget).packages
            val issue = AppServices.issues?.firstOrNull { entry -> entry.packages.any { packages.contains(it) } }
            if (issue != null) {
                onOpen(item.id)
                return
            }
        }
        // For RetroArch with no cores directory, a known issue matching any installed package
        // redirects to the cores page before any boost or launch.
        if (item.id == "retroarch") {
            if (EmulatorLauncher.getCoresDirectory(context) == null) {
                val installed = InstalledPackages.list()
                val issue = AppServices.issues?.firstOrNull { entry -> entry.packages.any { installed.contains(it) } }
                if (issue != null) {
                    onOpen("retroarch-cores")
                    return
                }
            }
        }
        // The boost runs for every item that gets this far; its returned number is shown only when
        // above 16.
        val boosted = AppServices.booster.boost(context)
        // Only RetroArch is launched here; every other item yields null, which the checks below
        // treat like a failed launch.
        val action = if (item.id == "retroarch") {
            val pkg = EmulatorLauncher.findInstalledPackage(context, EmulatorLauncher.RETROARCH_PACKAGES)
            if (pkg == null) {
                LaunchResult.NO_EMULATOR
            } else if (StorageAccessChecker.resolveAccess(context, pkg) != StorageAccess.GRANTED) {
                LaunchResult.NO_EMULATOR_STORAGE
            } else {
                // Names RetroArch's activity explicitly and adds the new-task flag so it can start
                // from a non-activity context.
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    setClassName(pkg, "com.retroarch.browser.retroactivity.RetroActivityFuture")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                LaunchExtras.fill(context, intent, pkg, EmulatorLauncher.getCoresDirectory(context), null)
                // Preparation and the notifier update happen before the activity starts.
                LaunchPreparer.prepare(context)
                LaunchNotifier.update(context, false)
                EmulatorLauncher.startEmulatorActivity(context, intent)
            }
        } else null
        // Checks run in order: denied storage opens settings; any other non-OK result, null
        // included, warns only when none of the target's packages is installed; otherwise a boost
        // above 16 is reported. For example, a non-RetroArch item with an installed package and a
        // boost of 20 shows the boosted toast.
        if (action == LaunchResult.NO_EMULATOR_STORAGE) {
            Toast.makeText(context, "Разрешите RetroArch доступ к файлам и запустите игру снова", Toast.LENGTH_LONG).show()
            EmulatorLauncher.openStorageSettings(context)
        } else if (action != LaunchResult.OK && !AppInstallChecker.isAnyInstalled(context, (target as PackageLaunchTarget).packages)) {
            Toast.makeText(context, R.string.toast_not_installed, Toast.LENGTH_SHORT).show()
        } else if (boosted > 16L) {
            Toast.makeText(context, context.getString(R.string.toast_boosted, boosted), Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun openCoresIfMissing(
        id: String?,
        emulatorType: EmulatorType,
        context: Context,
        onOpen: (String) -> Unit,
        enabled: MutableState<Boolean>
    ) {
        // All three must hold: enabled, a non-null id and the RetroArch backend.
        if (enabled.value && id != null && emulatorType == EmulatorType.RETROARCH) {
            if (!RetroArchCores.areInstalled(context, RetroArchCores.requiredCores())) {
                // Waits 1200 ms before opening the cores page; cancelling the coroutine during
                // this wait skips the open.
                delay(1200L)
                onOpen("retroarch-cores")
            }
        }
    }

    suspend fun deleteGame(
        context: Context,
        game: Config.Game,
        onFinished: () -> Unit,
        selected: MutableState<Config.Game?>,
        busy: MutableState<Boolean>
    ) {
        try {
            try {
                // Deletion runs on the IO dispatcher; the toast and state writes run back on the
                // caller's context.
                withContext(Dispatchers.IO) { game.deleteFiles() }
                Toast.makeText(context, "«${game.name}» удалена", Toast.LENGTH_SHORT).show()
                selected.value = null
            } catch (e: IOException) {
                Toast.makeText(context, "Не удалось удалить игру. Проверьте доступ к носителю.", Toast.LENGTH_LONG).show()
            }
        } finally {
            // Runs on success, on any exception and on cancellation, so busy is cleared and
            // onFinished called in every case.
            busy.value = false
            onFinished()
        }
    }
}
