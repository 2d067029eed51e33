/*
 * Maps a Resources to whether its configuration is in night mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

/** Whether the system bars sit on a dark background: the configuration's night mode is on. */
public final class DarkModeDetector implements Function1<Resources, Boolean> {
    public final byte variant;

    public DarkModeDetector(byte variant) {
        this.variant = variant;
    }

    @Override
    public Boolean invoke(Resources resources) {
        // Only UI_MODE_NIGHT_YES counts, so NIGHT_NO and NIGHT_UNDEFINED both give false.
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
