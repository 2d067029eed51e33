/*
 * Adds a get overload that takes the class before the key and calls ViewModelProvider's get(key,
 * modelClass). The store then returns the model already kept under that key, or has the factory
 * create one.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

/** The real ViewModelProvider, asked with the class first and then the store key. */
public final class ViewModelFactoryProvider extends ViewModelProvider {
    public ViewModelFactoryProvider(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        super(store, factory, extras);
    }

    public final ViewModel get(KClass modelClass, String key) {
        return get(key, modelClass);
    }
}
