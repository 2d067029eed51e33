/*
 * Runs a game launch through EmulatorLauncher.launchGame and turns the LaunchResult into side
 * effects. OK records the play under gameId and then starts the stats send; NO_EMULATOR, NO_CORES
 * and OLD_CORES come back with no message; every other result shows a long toast, and
 * NO_EMULATOR_STORAGE opens the storage settings as well. prepare and start are the two steps of a
 * launch task: prepare runs LaunchPreparer, then start launches and hands target and result to
 * onResult. Every path returns the same LaunchResult it got.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A ROM pressed in My Games: EmulatorLauncher.launchGame starts it; a started game counts a play
 * (GameStatsReporter). A missing emulator or missing or old RetroArch cores are left to the caller
 * (My Games opens their store page); another result tells the user what is wrong (for storage
 * access, RetroArch's settings open as well).
 */
public final class GameLauncher {
    private GameLauncher() {}

    /**
     * The two-argument form passes a null gameId.
     */
    public static LaunchResult launch(Context context, Config config) { return launch(context, config, null); }

    /** The launch given gameId, the catalogue game's id (launched from its catalogue row), under which a started game's launch is queued; the queue is then sent. */
    public static LaunchResult launch(Context context, Config config, String gameId) {
        LaunchResult result = EmulatorLauncher.launchGame(context, config);
        String message;
        switch (result) {
            case OK:
                // The play is recorded before launchAsync runs, so it is already in place when
                // that asynchronous work begins.
                GameStatsReporter.INSTANCE.recordLaunch(context, config, gameId);
                GameStatsReporter.launchAsync(context);
                return result;
            case NO_EMULATOR:
            case NO_CORES:
            case OLD_CORES:
                return result;
            case NO_EMULATOR_STORAGE:
                message = "Разрешите RetroArch доступ к файлам и запустите игру снова";
                break;
            case MANUAL:
                message = "Эту игру откройте в эмуляторе сами";
                break;
            // default catches every result not listed above and gives the generic failure text.
            default:
                message = "Не удалось запустить эмулятор";
                break;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        // Only this one result opens the storage settings, after its toast is queued.
        if (result == LaunchResult.NO_EMULATOR_STORAGE) {
            EmulatorLauncher.openStorageSettings(context);
        }
        return result;
    }

    /** Before a launch task starts the game: RetroArch's playlists are brought up to date and the stale downloads' files go (LaunchPreparer). */
    public static void prepare(CoroutineScope scope, Context context, Config profile) { LaunchPreparer.prepare(context); LaunchPreparer.cleanUp(scope, context, profile); }

    /** The launch task's start: launches the target's game and hands the result to onResult. */
    public static Object start(Context context, Map settings, Function2 onResult, LaunchTarget target) { return onResult.invoke(target, launch(context, target.getProfile(), target.getGameId())); }
}
