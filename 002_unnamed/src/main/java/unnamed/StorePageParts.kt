/*
 * Supplies the item page's effects, actions and restart lambdas as named classes. They share
 * SwipeValues holders that several classes read and write: request, installed, status, pending
 * package, attempt, auto-run count, refresh flag and job. CoreLookupEffect fills the request, and
 * InstallCheckEffect and InstallStateEffect set the installed flag. AutoInstallEffect or
 * InstallAction go through CoreUtils.requestInstallPermission to start an ApkJob, which puts the
 * package it hands to the installer into pending. LaunchEventEffect then matches the installer's
 * answer against pending. Cancel, Back and Open stop a running job through
 * CoreUtils.cancelDownload before going idle or leaving.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The store's item page (CoreUtils.renderCoreDetails): its install states, the effects and actions
 * it remembers, the APK job (download, checks, package installer) and its restarts, written from the
 * page's calls.
 */

private fun hub(composer: Any?): HubComposer = if (composer is HubComposer) composer else HubComposer.of(composer as Composer)

// The install states under the page's names (the same family as InstallState).

object IdleStatus {
    // a is InstallIdle.INSTANCE itself, so a status compared against either one gives the same
    // answer.
    @JvmField
    val a: InstallIdle = InstallIdle.INSTANCE
}

/** A suspend block of the page, run as a coroutine's body (receiver, continuation). */
abstract class PageEffect : Function2<Any?, Any?, Any?> {
    /**
     * Implementers write a suspend run, and invoke adapts it to the raw call a coroutine builder
     * makes with a receiver and a continuation.
     */
    abstract suspend fun run(scope: CoroutineScope)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // On the JVM, a suspend lambda of one parameter is a Function2 that takes that parameter
        // and a continuation. Invoking it this way runs run and returns either its result or the
        // suspended marker.
        val body: suspend (CoroutineScope) -> Unit = { run(it) }
        return (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
    }
}

/**
 * Returns the first catalogue entry whose c shares any package with the list from item.a(), or
 * null when the catalogue is null or nothing matches. For example, item packages [p1, p2] against
 * entries with c of [p3] and then [p2] give the second entry.
 */
private fun findRequest(item: HubItem, catalog: List<ApkRequest>?): ApkRequest? {
    val packages = item.a() as List<String>
    return catalog?.firstOrNull { request -> request.c.any { it in packages } }
}

/** The store's entry of the item: the catalogue is loaded (cache, then the store) and the item's app looked up in it. */
class CoreLookupEffect(
    private val item: HubItem?, private val requestState: SwipeValues, private val context: Context, private val isCores: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (item == null) return
        // The catalogue loads on the IO dispatcher, and any exception becomes null, so a failed
        // load returns before touching the request.
        val catalog = withContext(Dispatchers.IO) { runCatching { GameStoreCatalog.loadCatalog(context) }.getOrNull() }
        val request = findRequest(item, catalog) ?: return
        // Set only once a match is found, so an unmatched item keeps whatever request was already
        // there.
        requestState.value = request
    }
}

/** Whether the item is installed, checked again for each store entry. */
class InstallCheckEffect(
    private val item: HubItem?, private val context: Context, private val requestState: SwipeValues, private val installedState: SwipeValues,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (item == null) return
        // The request is read when the effect runs; a null request is passed through as null.
        val request = requestState.value as ApkRequest?
        installedState.value = withContext(Dispatchers.IO) { CoreUtils.isCoreInstalled(context, item, request) }
    }
}

/** On opening an item, an answer left on the event bus by an earlier page is dropped. */
class StartupEffect(@Suppress("UNUSED_PARAMETER") count: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val kind: Byte) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // Clears the same value that DisposeCallbacks and ApkJob clear, so every way into the page
        // starts with nothing left on it.
        LaunchBase.a.value = null
    }
}

/** The page's main button takes the focus whenever the state or the installed flag changes. */
class FocusEffect(private val focus: FocusRequester, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val kind: Byte) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // runCatching absorbs the exception requestFocus throws when the requester is not yet
        // attached, so an early run does nothing.
        runCatching { focus.requestFocus() }
    }
}

/** Leaving the page drops the bus's last answer too. */
class DisposeCallbacks(private val kind: Byte) : ComposeFunction, Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        // Runs when the effect leaves composition or when its keys change.
        override fun dispose() {
            LaunchBase.a.value = null
        }
    }
}

/**
 * Back on the page (from the installer or the settings): the installed flag is checked again; a
 * package that arrived ends the install, and a retry asked for (refresh) counts as a new attempt.
 */
class InstallStateEffect(
    private val item: HubItem?, private val isCores: Boolean, private val context: Context, private val refreshState: SwipeValues,
    private val statusState: SwipeValues, private val attemptState: SwipeValues, private val requestState: SwipeValues, private val installedState: SwipeValues,
) : ComposeFunction, Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult> {
    /**
     * Runs on every resume, so an install finished in the system installer, or an app added some
     * other way, is picked up on return.
     */
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        if (item != null) {
            val installed = CoreUtils.isCoreInstalled(context, item, requestState.value as ApkRequest?)
            if (installed) {
                installedState.value = true
                // Only a running install becomes done; a failed or idle status stays as it is, and
                // only the flag changes.
                if (statusState.value is InstallRunning) statusState.value = InstallDone.INSTANCE
            }
        }
        // refresh is consumed once: it is cleared as attempt is bumped, so a later resume does not
        // bump again. For example, attempt 0 with refresh true gives attempt 1 with refresh false.
        if (refreshState.value == true) {
            refreshState.value = false
            attemptState.value = (attemptState.value as Int) + 1
        }
        // There is nothing to undo on pause, so the pause result is empty.
        return scope.onPauseOrDispose { }
    }
}

/** The installer's answer for the package this page handed over (pending), from the event bus. */
class LaunchEventEffect(
    private val isCores: Boolean, private val context: Context, private val requestState: SwipeValues, private val pendingState: SwipeValues,
    private val eventState: SwipeValues, private val installedState: SwipeValues, private val statusState: SwipeValues, private val refreshState: SwipeValues,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // With no pending package there is nothing to match, so every event is ignored.
        val pending = pendingState.value as String? ?: return
        when (val event = eventState.value) {
            is PackageDone -> if (event.packageName == pending) {
                // Only the answer for the pending package ends this install, so an older event
                // cannot. The refresh value set below (true on a game's page) makes the next
                // resume bump attempt, which lets AutoInstallEffect run once more.
                pendingState.value = null
                installedState.value = true
                statusState.value = InstallDone.INSTANCE
                // RetroArch installed for a game: its cores follow (a new attempt).
                refreshState.value = !isCores
            }
            is PackageFailed -> if (event.packageName == pending) {
                pendingState.value = null
                statusState.value = FailedStatus(event.message)
            }
            is CancelEvent -> {
                // A cancel needs no package match: any cancel clears pending and returns the page
                // to idle.
                pendingState.value = null
                statusState.value = IdleStatus.a
            }
        }
    }
}

/** Opened for a game, a page that can install starts by itself, once per item and attempt. */
class AutoInstallEffect(
    private val source: ApkSource?, private val launchedForGame: Boolean, private val requestState: SwipeValues, private val autoRunState: SwipeValues,
    private val attemptState: SwipeValues, private val installedState: SwipeValues, private val statusState: SwipeValues, private val context: Context,
    private val scope: ScreenScope, private val isCores: Boolean, private val emulator: EmulatorSpec?, private val pendingState: SwipeValues,
    private val jobState: SwipeValues, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // Without a request there is nothing to install, so auto-install waits until
        // CoreLookupEffect has filled it.
        val request = requestState.value as ApkRequest? ?: return
        if (!launchedForGame || source == null || installedState.value == true || request.isBlocking()) return
        val status = statusState.value
        // A job that is already downloading, installing or cancelling is left alone, so a rerun of
        // this effect cannot start a second job.
        if (status is InstallDownloading || status is InstallRunning || status is InstallCancelling) return
        val attempt = attemptState.value as Int
        // autoRun holds the last attempt it served plus one, so the effect runs only while autoRun
        // is at most attempt. For example, attempt 0 with autoRun 0 runs and sets autoRun to 1, a
        // rerun at attempt 0 stops, and a refresh that bumps attempt to 1 lets it run once more.
        if ((autoRunState.value as Int) > attempt) return
        autoRunState.value = attempt + 1
        // this.scope is the ScreenScope field, not run's coroutine scope parameter, which has the
        // same name.
        CoreUtils.requestInstallPermission(context, this.scope, statusState, isCores, emulator, pendingState, jobState, request, source)
    }
}

/** Once the item is installed, a page opened for a game hands back to it (onInstalled with the emulator). */
class InstalledEffect(
    private val platform: String?, private val emulator: EmulatorSpec?, private val context: Context, private val onInstalled: ComposeFunction?,
    private val installedState: SwipeValues, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // A null platform, emulator or callback skips the hand-back entirely, even once the item
        // is installed.
        if (installedState.value == true && platform != null && emulator != null && onInstalled != null) {
            onInstalled.j(emulator)
        }
    }
}

/**
 * The APK job (DownloadTask runs it): the checked download (InstallerTask.downloadApk: resume, SHA-256, package and
 * signer), then the package installer; a failure is shown with its message.
 */
class ApkJob(
    private val source: ApkSource, private val context: Context, private val request: ApkRequest, private val statusState: SwipeValues,
    private val isCores: Boolean, private val emulator: EmulatorSpec?, private val pendingState: SwipeValues,
) : PageEffect() {
    override suspend fun run(scope: CoroutineScope) {
        // An answer left on the bus belongs to an earlier install (a Cancel's): this install starts without it.
        LaunchBase.a.value = null
        // The clearing above happens before the try, so it takes effect even if the download then
        // fails.
        try {
            // The download and every later blocking step run on the IO dispatcher; if downloadApk
            // returns null, the job ends here without touching status.
            val file = withContext(Dispatchers.IO) {
                InstallerTask(this, source, context, request, statusState, emulator, isCores).downloadApk()
            } ?: return
            // Status changes to installing only once a file exists.
            statusState.value = InstallingStatus.a
            // When read returns null, the first entry of request.c is used, and an empty list
            // throws and lands in the failure branch. A read that throws also fails the whole job
            // rather than falling back.
            val packageName = withContext(Dispatchers.IO) { SignatureInfo.read(context, file)?.packageName } ?: request.c.first()
            // Pending is set before install is called, so LaunchEventEffect can match the
            // installer's answer however quickly it arrives.
            pendingState.value = packageName
            withContext(Dispatchers.IO) { ApkInstaller.install(context, file, packageName) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so a cancelled job ends as
            // cancelled and is not shown as a failure.
            throw e
        } catch (e: Throwable) {
            // Pending is cleared on any failure, so no later answer is matched to it. Status is
            // replaced only when the page is not cancelling and the scope is still active, so a
            // cancel's disconnected stream leaves CancelAction's status in place.
            pendingState.value = null
            // A download broken off by Cancel (its connection disconnected, then its job cancelled) ends as the cancel says.
            if (statusState.value !is InstallCancelling && scope.isActive) {
                // A message-less exception falls back to toString, which still shows the
                // exception's class name.
                statusState.value = FailedStatus(e.message ?: e.toString())
            }
        }
    }
}

// The page's buttons.

/** A button's action. */
abstract class LambdaBase : Function0<Unit>

/** Install: the permission to install packages is checked, then the APK job starts. */
class InstallAction(
    private val source: ApkSource?, private val requestState: SwipeValues, private val context: Context, private val scope: ScreenScope,
    private val statusState: SwipeValues, private val isCores: Boolean, private val emulator: EmulatorSpec?, private val pendingState: SwipeValues,
    private val jobState: SwipeValues,
) : LambdaBase() {
    override fun invoke() {
        val request = requestState.value as ApkRequest? ?: return
        // source ?: return inside the argument list returns from invoke itself, so a missing
        // request or source starts nothing.
        CoreUtils.requestInstallPermission(context, scope, statusState, isCores, emulator, pendingState, jobState, request, source ?: return)
    }
}

/** Cancel: the download is stopped (off the main thread, the connection is disconnected), then the page is idle. */
class CancelAction(private val scope: ScreenScope, private val jobState: SwipeValues, private val statusState: SwipeValues) : LambdaBase() {
    override fun invoke() {
        // The status becomes cancelling first and synchronously, so ApkJob's catch sees it and
        // does not show the disconnect error.
        statusState.value = CancellingStatus.a
        // The cancel work goes to the IO dispatcher on the screen scope, so the click returns at
        // once; idle is set only by the callback that cancelDownload is given.
        scope.launch(Dispatchers.IO) { CoreUtils.cancelDownload({ statusState.value = IdleStatus.a }, jobState) }
    }
}

/** Back: a running download is stopped first. */
class BackAction(private val onBack: Function0<*>, private val jobState: SwipeValues) : LambdaBase() {
    override fun invoke() {
        // onBack is handed to cancelDownload rather than called here, so leaving the page happens
        // through it.
        CoreUtils.cancelDownload(onBack, jobState)
    }
}

/** The system Back on the page: as the Back button. */
class BackHandlerAction(private val onBack: Function0<*>, private val jobState: SwipeValues, private val kind: Byte) : Function0<Unit> {
    /**
     * Builds a new BackAction for each press; BackAction holds no state of its own, so a press
     * behaves exactly like the button.
     */
    override fun invoke() = BackAction(onBack, jobState).invoke()
}

/** Open: back to the game (or, for the cores, done); else the installed app is started. */
class OpenAction(
    private val platform: String?, private val item: HubItem, private val context: Context, private val onBack: Function0<*>, private val jobState: SwipeValues,
) : LambdaBase() {
    override fun invoke() {
        // When opened for a game, or when item.a equals the cores id, Open only stops any job and
        // goes back instead of launching an app.
        if (platform != null || item.a == "retroarch-cores") {
            CoreUtils.cancelDownload(onBack, jobState)
            return
        }
        val pm = context.packageManager
        for (packageName in item.a() as List<String>) {
            // Tries each package in list order and prefers the leanback launcher intent; it starts
            // the first package that resolves, and does nothing if none does.
            val intent = pm.getLeanbackLaunchIntentForPackage(packageName) ?: pm.getLaunchIntentForPackage(packageName) ?: continue
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that need not be an
            // Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
    }
}

/** What the item route does once the item is installed for a game: back to where the page was opened. */
class InstalledCallback(private val onDone: () -> Unit) : ComposeFunction, Function1<Any?, Unit> {
    override fun invoke(emulator: Any?) = onDone()
}

// The restarts of the page's composables: each composes its function again with the changed bits it had.

class CoreDetailsRestart(
    private val id: String, private val onBack: Function0<*>, private val platform: String?, private val onInstalled: ComposeFunction?, private val flags: Int,
    private val kind: Byte,
) : Function2<Any?, Any?, Unit> {
    /**
     * OR-ing 1 sets bit 0 of the changed flags, the bit a restart passes so the function
     * recomposes instead of skipping (flags 6 become 7). hub reuses a HubComposer it is given and
     * otherwise wraps a Composer, and anything else fails the cast.
     */
    override fun invoke(composer: Any?, changed: Any?) = CoreUtils.renderCoreDetails(id, onBack, platform, onInstalled, hub(composer), flags or 1)
}

class InfoRowRestart(private val kind: Byte, private val flags: Int, private val label: String, private val value: String) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = CoreUtils.renderInfoRow(label, value, hub(composer), flags or 1)
}

class StatusRestart(private val status: InstallStatus, private val title: String, private val platform: String?, private val flags: Int, private val kind: Byte) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = CoreUtils.renderStatus(status, title, platform, hub(composer), flags or 1)
}

class TitleRestart(private val title: TitleSpec, private val content: MemoState, private val flags: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = CoreUtils.renderTitle(title, content, hub(composer), flags or 1)
}

/** Kind 0 renderHost, 1 renderHostContent. */
class HostRestart(private val modifier: ComposeModifier, private val content: MemoState, private val flags: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    /**
     * Kind 0 selects renderHost, and every other kind selects renderHostContent.
     */
    override fun invoke(composer: Any?, changed: Any?) = if (kind.toInt() == 0) CoreUtils.renderHost(modifier, content, hub(composer), flags or 1)
    else CoreUtils.renderHostContent(modifier, content, hub(composer), flags or 1)
}
