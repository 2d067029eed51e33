/*
 * Builds a BarsController for a window and its ImeControl, with all behaviour coming from the
 * superclass, and keeps the selector byte it was created with.
 */
package unnamed;

import android.view.Window;

/** The bars controller below API 35 (the selector is the API range it was chosen for). */
public final class WindowBarsController extends BarsController {
    public final byte selector;

    public WindowBarsController(Window window, ImeControl imeControl, byte selector) {
        super(window, imeControl);
        this.selector = selector;
    }
}
