package unnamed;

import android.os.Bundle;

import com.welrobex.gpad.MainActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Kind 0 restores auto-recreated components on ON_CREATE. Any other kind attaches the activity's
 * value store. Both run once, then unregister.
 */
public final class ActivityEventObserver implements EventObserver {
    public final byte kind;
    public final MainActivity activity;

    public ActivityEventObserver(MainActivity mainActivity, byte kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                StateRegistry controller = this.activity.savedStateController;
                // This observer must receive ON_CREATE as its first event. Any other event is an
                // assertion failure.
                if (event != LifecycleEvent.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                source.getLifecycle().removeObserver(this);
                // Consuming the restored bundle means it is not returned again. A null bundle
                // means nothing to restore.
                Bundle h = ((StateRegistry) controller.registry).consumeRestoredState("androidx.savedstate.Restarter");
                if (h != null) {
                    ArrayList<String> stringArrayList = h.getStringArrayList("classes_to_restore");
                    if (stringArrayList != null) {
                        for (String str : stringArrayList) {
                            Class<? extends AutoRecreatable> asSubclass;
                            try {
                                // The class is loaded without being initialised. asSubclass throws
                                // if it is not an AutoRecreatable.
                                asSubclass = Class.forName(str, false, ActivityEventObserver.class.getClassLoader()).asSubclass(AutoRecreatable.class);
                                asSubclass.getClass();
                            } catch (ClassNotFoundException notFound) {
                                throw new RuntimeException(Strings.concat("Class ", str, " wasn't found"), notFound);
                            }
                            Constructor declaredConstructor;
                            try {
                                // A no-arg constructor is required. setAccessible lets a
                                // non-public one be used.
                                declaredConstructor = asSubclass.getDeclaredConstructor(new Class[0]);
                            } catch (NoSuchMethodException noConstructor) {
                                throw new IllegalStateException("Class " + asSubclass.getSimpleName() + " must have default constructor in order to be automatically recreated", noConstructor);
                            }
                            declaredConstructor.setAccessible(true);
                            try {
                                Object newInstance = declaredConstructor.newInstance(new Object[0]);
                                newInstance.getClass();
                                AutoRecreatable recreated = (AutoRecreatable) newInstance;
                            } catch (Exception instantiationError) {
                                // An instantiation failure is rethrown with the class name. The
                                // return stops the remaining classes.
                                Support.throwWithCause("Failed to instantiate ", str, instantiationError);
                                return;
                            }
                            LinkedHashMap linkedHashMap = this.activity.requireValueStore().entries;
                            StateRegistry registry = (StateRegistry) controller.registry;
                            // Null entries in the value store are skipped. Every other retained
                            // value is attached to the registry and the activity lifecycle.
                            for (Object key : CollectionUtils.toList((Iterable) linkedHashMap.keySet())) {
                                RetainedValue retained = (RetainedValue) linkedHashMap.get(key);
                                if (retained == null) {
                                    continue;
                                }
                                CoreHelpers.attachSavedState(retained, registry, this.activity.lifecycle);
                            }
                            // Recreation is scheduled only when the store holds at least one key.
                            if (!((Collection) CollectionUtils.toList((Iterable) linkedHashMap.keySet())).isEmpty()) {
                                registry.scheduleRecreation();
                            }
                        }
                        return;
                    }
                    // A restored bundle without the "classes_to_restore" string list is treated as
                    // an error.
                    Support.throwError("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                    return;
                }
                return;
            default:
                // The store kept across a configuration change is reused if present. Otherwise a
                // new empty store is created.
                if (this.activity.valueStore == null) {
                    RetainedInstances retained = (RetainedInstances) this.activity.getLastNonConfigurationInstance();
                    if (retained != null) {
                        this.activity.valueStore = retained.valueStore;
                    }
                    if (this.activity.valueStore == null) {
                        this.activity.valueStore = new ValueStore((byte) 0);
                    }
                }
                this.activity.lifecycle.removeObserver(this);
                return;
        }
    }
}
