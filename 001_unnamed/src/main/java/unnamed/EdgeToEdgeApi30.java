/*
 * Changes only the cutout mode; the bar set-up is inherited unchanged from the API 29 class.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** From API 30 the content may use the display cutout on every edge. */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    public void adjustWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
