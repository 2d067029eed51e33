/*
 * Same as the pre-35 controller: a BarsController over the window and ImeControl, plus the
 * selector byte it was built with.
 */
package unnamed;

import android.view.Window;

/** The bars controller from API 35. */
public final class WindowBarsController35 extends BarsController {
    public final byte selector;

    public WindowBarsController35(Window window, ImeControl imeControl, byte selector) {
        super(window, imeControl);
        this.selector = selector;
    }
}
