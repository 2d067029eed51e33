/*
 * Each invoke gives two kinds of feedback in order: first KeyVibrator's short pulse, which it
 * skips when there is no vibrator, then the view's VIRTUAL_KEY haptic.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The key-press feedback: a short vibration and a virtual-key haptic on the view. */
public final class KeyFeedback implements Function0 {
    public final KeyVibrator vibrator;
    public final View view;

    public KeyFeedback(KeyVibrator vibrator, View view) {
        this.vibrator = vibrator;
        this.view = view;
    }

    @Override
    public Object invoke() {
        vibrator.tick();
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        return Unit.INSTANCE;
    }
}
