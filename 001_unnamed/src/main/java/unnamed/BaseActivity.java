/*
 * Subclasses the androidx ComponentActivity and forwards its ViewModel store, default creation
 * extras and default factory under short names. The factory goes through a lazy, so it is fetched
 * once and then reused.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The activity base the app's screens extend: the real androidx ComponentActivity, with the
 * ViewModel members under the names the code calls them by.
 */
public abstract class BaseActivity extends ComponentActivity {
    /** The default ViewModel factory, made when first asked for. */
    public final Lazy factoryLazy = LazyKt.lazy(this::getDefaultViewModelProviderFactory);

    public final CreationExtras defaultExtras() {
        return getDefaultViewModelCreationExtras();
    }

    public final ViewModelStore viewModelStore() {
        return getViewModelStore();
    }

    public final ViewModelProvider.Factory defaultFactory() {
        // The first getValue calls getDefaultViewModelProviderFactory; later calls return that
        // same object, which the cast expects to be a ViewModelProvider.Factory.
        return (ViewModelProvider.Factory) factoryLazy.getValue();
    }
}
