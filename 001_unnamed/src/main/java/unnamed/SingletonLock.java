package unnamed;

import android.content.Context;

/** HidGamepadManager's companion: one manager per process, built on the application context. */
public final class SingletonLock {
    public final byte kind;

    public SingletonLock(byte kind) {
        this.kind = kind;
    }

    public final HidGamepadManager getInstance(Context context) {
        HidGamepadManager manager = HidGamepadManager.instance;
        if (manager == null) {
            synchronized (this) {
                manager = HidGamepadManager.instance;
                if (manager == null) {
                    manager = new HidGamepadManager(context.getApplicationContext());
                    HidGamepadManager.instance = manager;
                }
            }
        }
        return manager;
    }
}
