/*
 * A configuration-change callback that re-reads whether each bar's background is dark, then passes
 * both answers to the strategy together with the activity's current window.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Applies the bar styles with the strategy, reading dark or light from the current resources; run
 * at onCreate and again on each configuration change (ConfigurationAwareView).
 */
public final class EdgeToEdgeUpdater implements ConfigChangeCallback {
    public final EdgeToEdgeImpl strategy;
    public final SizeSpec statusBarStyle;
    public final SizeSpec navigationBarStyle;
    public final Activity activity;
    public final View view;

    public EdgeToEdgeUpdater(EdgeToEdgeImpl strategy, SizeSpec statusBarStyle, SizeSpec navigationBarStyle, Activity activity, View view) {
        this.strategy = strategy;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Each SizeSpec's effect must map the view's Resources to a Boolean. Reading them on every
        // run lets a night-mode switch change the bar colours and icons.
        boolean statusBarIsDark = (Boolean) statusBarStyle.effect.invoke(view.getResources());
        boolean navigationBarIsDark = (Boolean) navigationBarStyle.effect.invoke(view.getResources());
        strategy.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view, statusBarIsDark, navigationBarIsDark);
    }
}
