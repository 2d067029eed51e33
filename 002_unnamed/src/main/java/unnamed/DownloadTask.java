package unnamed;

import com.welrobex.ui.picker.PickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The picker's Back (kind 28): the app that asked gets RESULT_CANCELED and the picker closes. */
public final class DownloadTask implements Function0 {
    private final PickerActivity activity;
    private final byte kind;

    public DownloadTask(PickerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.setResult(0);
        activity.finish();
        return Unit.INSTANCE;
    }
}
