/*
 * Small types the game install and launch tasks pass around: an install result code, a launch
 * target with its profile, clean-up and item callbacks, and an action runner. Profile is only
 * another name for Config, so the two are interchangeable.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/** What the game install task returns once a game is installed. */
class InstallResult(@JvmField val code: Int)

/** A game to launch: the launch task prepares and starts its profile; gameId is its catalogue id, if it has one. */
interface LaunchTarget {
    val profile: Profile
    /**
     * Defaults to null, so a target without a catalogue id need not override it.
     */
    val gameId: String? get() = null
}

/** The launch profile of a game: its ROM file and platform. */
typealias Profile = Config

/** Told when the stale-file clean-up starts removing files. */
fun interface CleanupListener {
    fun onCleanupStarted(context: Context)
}

/** The clean-up's cancel check when nothing cancels it: always false. */
class StatelessCallback(@JvmField val kind: Int) : () -> Boolean {
    /**
     * Always false, so a clean-up given this check never sees a cancellation.
     */
    override fun invoke(): Boolean = false
}

/** Handles the latest item taken from LatestItemTask's channel. */
interface ItemHandler {
    suspend fun handle(item: Any?, first: MutableState<Any?>, second: MutableState<Any?>)
}

/** An action PendingActionTask starts: the primary one or its fallback. */
fun interface PendingAction {
    fun run()

    companion object {
        // @JvmStatic lets Java write PendingAction.start(action), which runs the action at once on
        // the caller's thread.
        @JvmStatic
        fun start(action: PendingAction) = action.run()
    }
}
