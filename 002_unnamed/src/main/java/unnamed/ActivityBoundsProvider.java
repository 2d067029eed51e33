/*
 * Supplies an activity's window bounds as a Rect, with a shared default implementation.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface ActivityBoundsProvider {

    ActivityBoundsProviderDefaults DEFAULT = ActivityBoundsProviderDefaults.INSTANCE;

    Rect getWindowBounds(Activity activity);
}
