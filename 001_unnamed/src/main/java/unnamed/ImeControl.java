/*
 * A holder with one final field, the view passed in; it keeps no other state.
 */
package unnamed;

import android.view.View;

/** The view whose window's insets (bars, keyboard) a WindowBarsController controls. */
public final class ImeControl {
    public final View view;

    public ImeControl(View view) {
        this.view = view;
    }
}
