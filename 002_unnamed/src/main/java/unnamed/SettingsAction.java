package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

/** A button's action that opens a system settings screen; kind 0 is the Bluetooth settings. */
public final class SettingsAction implements Function0 {
    public final Context context;
    public final byte kind;

    public SettingsAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.context.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                break;
        }
        return x32.a;
    }
}
