/*
 * Turns download byte counts into DownloadProgress2 values and hands them through the main Looper
 * to the Compose state of a game row.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.MutableState;

/**
 * Puts a game download's progress into the state My Games' row reads, on the main thread. A report
 * that reaches the main thread after the download ended (the row's state cleared) is dropped, else
 * the row would show a download that no longer runs.
 */
public final class GameProgressCallback {
    public final DownloadEntry game;
    public final MutableState progressState;
    public final int kind;

    public GameProgressCallback(DownloadEntry game, MutableState progressState, int kind) {
        this.game = game;
        this.progressState = progressState;
        // kind is stored but not read by onProgress.
        this.kind = kind;
    }

    public void onProgress(long downloaded, long total) {
        // The progress object is built on the calling thread, so each posted lambda holds fixed
        // numbers even when later reports follow quickly.
        DownloadProgress2 progress = new DownloadProgress2(game.id, downloaded, total);
        // Each report posts its own message to the main queue, so reports sent from one thread
        // arrive in the order they were sent.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (progressState.getValue() != null) {
                progressState.setValue(progress);
            }
        });
    }
}
