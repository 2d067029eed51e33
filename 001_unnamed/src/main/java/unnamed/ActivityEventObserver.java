/*
 * Runs once as a lifecycle observer of the activity, with the kind byte from the constructor
 * choosing what it does. Kind 0 reads the restarter bundle from the activity's saved-state
 * registry and creates each listed class through its no-argument constructor. For each class it
 * then walks the activity's view-model store, attaches saved-state handles and, if the store has
 * keys, schedules OnRecreation. Any other kind only calls getViewModelStore on the activity.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistry;

import com.welrobex.gpad.MainActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;

/**
 * androidx's Recreator (with LegacySavedStateHandleController.OnRecreation) and ComponentActivity's
 * view-model-store observer. Kind 0 restores auto-recreated components on ON_CREATE. Any other kind
 * attaches the activity's value store. Both run once, then unregister.
 */
public final class ActivityEventObserver implements LifecycleEventObserver {
    /**
     * Picks the branch in onStateChanged: 0 for the restore path, any other value for the store
     * path.
     */
    public final byte kind;
    /**
     * Supplies the saved-state registry, the view-model store and the lifecycle that both branches
     * use.
     */
    public final MainActivity activity;

    public ActivityEventObserver(MainActivity mainActivity, byte kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The kind is checked before the event, so a non-zero kind acts on whatever event arrives
        // first.
        switch (this.kind) {
            case 0:
                SavedStateRegistry controller = this.activity.getSavedStateRegistry();
                // A first event other than ON_CREATE fails hard, so this observer has to be added
                // before ON_CREATE is dispatched.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                // The observer is removed before any restore work, so an exception thrown below
                // still leaves it unregistered.
                source.getLifecycle().removeObserver(this);
                // Consuming the bundle removes it from the registry, so a later read of this key
                // returns null. A null result means nothing was saved, and the method returns.
                Bundle h = controller.consumeRestoredStateForKey("androidx.savedstate.Restarter");
                if (h != null) {
                    ArrayList<String> stringArrayList = h.getStringArrayList("classes_to_restore");
                    // A bundle without the class list is an error (thrown below), while a missing
                    // bundle is accepted quietly.
                    if (stringArrayList != null) {
                        for (String str : stringArrayList) {
                            Class<? extends SavedStateRegistry.AutoRecreated> asSubclass;
                            try {
                                // The class is loaded without being initialised. asSubclass throws
                                // if it is not an AutoRecreated.
                                asSubclass = Class.forName(str, false, ActivityEventObserver.class.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated.class);
                                asSubclass.getClass();
                            } catch (ClassNotFoundException notFound) {
                                throw new RuntimeException(Strings.concat("Class ", str, " wasn't found"), notFound);
                            }
                            Constructor declaredConstructor;
                            try {
                                // Only a no-argument constructor is looked up. A class without one
                                // fails with IllegalStateException naming its simple name.
                                declaredConstructor = asSubclass.getDeclaredConstructor(new Class[0]);
                            } catch (NoSuchMethodException noConstructor) {
                                throw new IllegalStateException("Class " + asSubclass.getSimpleName() + " must have default constructor in order to be automatically recreated", noConstructor);
                            }
                            // Allows non-public constructors to be called.
                            declaredConstructor.setAccessible(true);
                            try {
                                Object newInstance = declaredConstructor.newInstance(new Object[0]);
                                newInstance.getClass();
                                SavedStateRegistry.AutoRecreated recreated = (SavedStateRegistry.AutoRecreated) newInstance;
                            } catch (Exception instantiationError) {
                                // An instantiation failure is rethrown with the class name, which
                                // stops the remaining classes.
                                throw new RuntimeException("Failed to instantiate " + str, instantiationError);
                            }
                            ViewModelStore linkedHashMap = this.activity.getViewModelStore();
                            SavedStateRegistry registry = controller;
                            // The keys are copied into a list before each stored ViewModel is
                            // fetched, and null entries are skipped. attachHandleIfNeeded links
                            // each model to this registry and the activity's lifecycle.
                            for (Object key : CollectionUtils.toList((Iterable) linkedHashMap.keys())) {
                                ViewModel retained = linkedHashMap.get((String) key);
                                if (retained == null) {
                                    continue;
                                }
                                LegacySavedStateHandleController.attachHandleIfNeeded(retained, registry, this.activity.getLifecycle());
                            }
                            // This store pass is inside the per-class loop, so it runs once for
                            // each listed class name. An empty store, with zero keys, schedules
                            // nothing.
                            if (!((Collection) CollectionUtils.toList((Iterable) linkedHashMap.keys())).isEmpty()) {
                                registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
                            }
                        }
                        // The normal exit after the loop. The throw below is reached only when the
                        // bundle exists but its list is null.
                        return;
                    }
                    throw new IllegalStateException("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                }
                // There is no saved bundle, so there is nothing to restore, and the observer has
                // already been removed.
                return;
            default:
                // The store kept across a configuration change is reused if present. Otherwise a
                // new empty store is created (ComponentActivity's ensureViewModelStore, which
                // getViewModelStore runs).
                this.activity.getViewModelStore();
                this.activity.getLifecycle().removeObserver(this);
                return;
        }
    }
}
