/*
 * Passes the Application, not an Activity, to getInstance, so the held manager and the context it
 * was given both outlive activity recreation.
 */
package unnamed;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

/** Holds the app's one HidGamepadManager for MainActivity across configuration changes. */
public final class MainViewModel extends AndroidViewModel {
    public final HidGamepadManager manager;

    public MainViewModel(Application application) {
        super(application);
        manager = HidGamepadManager.Companion.getInstance(application);
    }
}
