/*
 * Extends the base bar set-up: after it runs, the navigation bar is made transparent and keeps
 * system contrast enforcement, while the status bar does not.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** From API 29 the system keeps the navigation bar readable itself; the status bar needs no contrast. */
public class EdgeToEdgeApi29 extends EdgeToEdgeBase {
    @Override
    public void setUp(SizeSpec statusBarStyle, SizeSpec navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        // Runs after super, so it replaces the navigation colour the base picked with 0, which is
        // fully transparent.
        window.setNavigationBarColor(0);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
