/*
 * A view with no drawing of its own. It runs the callback from the constructor on every
 * configuration change and does not read the new configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigurationAwareView extends View {
    public final ConfigChangeCallback callback;

    public ConfigurationAwareView(ConfigChangeCallback callback, Context context) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        this.callback.run();
    }
}
