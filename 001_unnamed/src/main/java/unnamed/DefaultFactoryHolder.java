/*
 * One shared NewInstanceFactory, which builds a ViewModel through its public no-argument
 * constructor and fails if there is none.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** The factory used where the owner has no default one: a ViewModel made by its no-argument constructor. */
public final class DefaultFactoryHolder {
    public static final ViewModelProvider.Factory INSTANCE = new ViewModelProvider.NewInstanceFactory();
}
