/*
 * Forwards to ViewTreeLifecycleOwner.get, which searches the view and then its parents and gives
 * null when none has an owner set.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** The LifecycleOwner set on a view or its nearest parent. */
public final class LifecycleOwners {
    public static LifecycleOwner find(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
