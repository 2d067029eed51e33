/*
 * Looks up the vibrator service once at construction and reuses it on every tick.
 */
package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** A short vibration on key presses. */
public final class KeyVibrator {
    public final Vibrator vibrator;

    public KeyVibrator(Context context) {
        Object service = context.getSystemService(Context.VIBRATOR_SERVICE);
        // Anything but a Vibrator leaves the field null, and tick then does nothing.
        this.vibrator = service instanceof Vibrator ? (Vibrator) service : null;
    }

    public void tick() {
        Vibrator v = this.vibrator;
        if (v != null && v.hasVibrator()) {
            v.vibrate(VibrationEffect.createOneShot(12L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
