/*
 * Used as a DisposableEffect body: entering composition sets keep-screen-on on the view. The
 * returned result clears it when the effect leaves or restarts, so the flag never outlives the
 * effect.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/** Keeps the screen on while the controller is shown. */
public final class KeepScreenOnEffect implements Function1 {
    public final View view;

    public KeepScreenOnEffect(View view) {
        this.view = view;
    }

    @Override
    public Object invoke(Object scope) {
        view.setKeepScreenOn(true);
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                view.setKeepScreenOn(false);
            }
        };
    }
}
