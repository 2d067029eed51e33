/*
 * When the frame callback fires, schedules a ContextRunnable in mode 3 on an async main-looper
 * Handler after a random delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedFrameCallback implements Choreographer.FrameCallback {
    public final Context context;

    /**
     * The initializer argument is accepted but not stored.
     */
    public DelayedFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.context = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        Handler createAsync = Handler.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so the delay falls between 5000 and 5999 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1)) + 5000;
        createAsync.postDelayed(new ContextRunnable(this.context, (byte) 3), nextInt);
    }
}
