/*
 * Provides a composition local whose default is worked out when it is read. If no provider is in
 * scope, it takes the composition's LocalView and looks up the ViewModelStoreOwner on that view or
 * its parents, which can be null.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/**
 * The composition's ViewModelStoreOwner: the one provided, else the owner of the view the
 * composition runs in, as androidx's LocalViewModelStoreOwner.current resolves it.
 */
public final class LocalOwners {
    /**
     * The default is computed again for each composition that reads it without a provider, so each
     * one gets the owner of its own view.
     */
    public static final ProvidableCompositionLocal<ViewModelStoreOwner> VIEW_MODEL_STORE_OWNER =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope ->
                    ViewTreeViewModelStoreOwner.get((View) scope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalView())));
}
