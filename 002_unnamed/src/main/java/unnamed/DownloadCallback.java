/*
 * Downloads one file per call and reports progress for the whole game through a running total
 * shared across calls.
 */
package unnamed;

import android.content.Context;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Downloads one file of a game (resuming its .part with Range) and reports the game's bytes so far:
 * the bytes of the files already done plus this file's.
 */
public final class DownloadCallback implements ProgressCallback {
    public final Context context;
    public final Function0 cancel;
    public final Ref.LongRef done;
    public final GameProgressCallback progress;
    public final long total;

    public DownloadCallback(Context context, Function0 cancel, Ref.LongRef done, GameProgressCallback progress, long total) {
        this.context = context;
        this.cancel = cancel;
        this.done = done;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void download(RomFile romFile) throws IOException {
        // Parent folders are created first, so that the partial file can be written.
        RomDownloader.ensureParentDirs(romFile);
        // bytes is this file's count so far. Adding done.element turns it into the game's total,
        // so 300 already done plus 50 reports 350.
        RomDownloader.downloadWithRangeFallback(context, romFile, cancel, bytes -> {
            progress.onProgress(done.element + (Long) bytes, total);
            return Unit.INSTANCE;
        });
        // A file's partial length is added to done only after the file finishes, so the next file
        // starts from the right base.
        done.element += romFile.partFile.length();
        progress.onProgress(done.element, total);
    }
}
