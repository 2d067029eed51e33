/*
 * The reference is final, so a wrapper never switches to another view.
 */
package unnamed;

import android.view.View;

/** Holds an [android.view.View]. */
public final class ViewWrapper {
    public ViewWrapper(View view) { this.view = view; }
    public final View view;
}
