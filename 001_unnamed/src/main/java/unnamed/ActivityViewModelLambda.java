/*
 * One Function0 class serves three ViewModel producers, chosen by the variant byte fixed at
 * construction. Each invoke reads the value from the activity at that moment, so nothing is cached
 * here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The producers an activity's ViewModelLazy asks: 0 the default factory, 1 the ViewModelStore,
 * 2 the default creation extras.
 */
public final class ActivityViewModelLambda implements Function0<Object> {
    public final BaseActivity activity;
    public final byte variant;

    public ActivityViewModelLambda(BaseActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any variant other than 0 or 1, not only 2, returns the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
