package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.welrobex.gpad.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs MainActivity.Content again when its scope is invalidated, with the same ViewModel. */
public final class RestartLambda implements Function2<Object, Object, Unit> {
    public final byte variant;
    public final int changed;
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public RestartLambda(byte variant, int changed, MainActivity activity, MainViewModel viewModel) {
        this.variant = variant;
        this.changed = changed;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        activity.Content(viewModel, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
