/*
 * One shared instance is created when the class loads, and every caller reuses it.
 */
package unnamed;

import android.view.ViewGroup;

/** The layout parameters an activity's Compose content view is set with: wrap content both ways. */
public final class ThemeFont {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
