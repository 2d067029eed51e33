/*
 * Each invoke creates a new snapshot MutableState holding CONTROLLER when previewController is
 * true and HOME otherwise. Structural equality means that writing a mode equal to the current one
 * does not count as a change.
 */
package unnamed;

import android.app.Activity;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * The screen state a new composition starts with: the controller when previewing it (a debuggable
 * build started with preview_controller), else the home screen.
 */
public final class InitialModeFactory implements Function0<Object> {
    public final boolean previewController;
    public final Activity activity;

    public InitialModeFactory(boolean previewController, Activity activity) {
        this.previewController = previewController;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return SnapshotStateKt.mutableStateOf(previewController ? ScreenMode.CONTROLLER : ScreenMode.HOME,
                SnapshotStateKt.structuralEqualityPolicy());
    }
}
