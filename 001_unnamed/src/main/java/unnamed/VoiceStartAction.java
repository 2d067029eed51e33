/*
 * Decides, each time the voice button fires, whether a recognition session can start now. It asks
 * ContextCompat whether RECORD_AUDIO is granted, then either starts the VoiceRecognizer at once or
 * hands the permission name to the screen's launcher, whose result callback starts the session.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The voice button (case 9): with the microphone permission it starts a new recognition session;
 * without it, it asks for RECORD_AUDIO through the screen's permission launcher, whose result
 * starts the session.
 */
public final class VoiceStartAction implements Function0 {
    public final byte kind;
    public final VoiceRecognizer taskRunner;
    public final Context context;
    public final ActivityResultLauncher permissionLauncher;

    public VoiceStartAction(VoiceRecognizer taskRunner, Context context, ActivityResultLauncher permissionLauncher, byte kind) {
        this.kind = kind;
        this.taskRunner = taskRunner;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        // The check runs on every press, so a grant revoked in settings sends the next press back
        // through the launcher.
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            taskRunner.start();
        } else {
            permissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
