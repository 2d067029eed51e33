/*
 * Forwards to ViewTreeViewModelStoreOwner.get, which searches the view and then its parents and
 * gives null when none of them has an owner set.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** The ViewModelStoreOwner set on a view or its nearest parent. */
public final class ModelStoreOwners {
    public static ViewModelStoreOwner find(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
