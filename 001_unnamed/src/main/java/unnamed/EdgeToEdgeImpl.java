/*
 * Contract for a bar strategy: setUp styles the bars given each bar's darkness, and adjustWindow
 * sets window attributes.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Draws the app behind the system bars: one strategy per API level (androidx.activity's EdgeToEdge). */
public interface EdgeToEdgeImpl {
    void setUp(SizeSpec statusBarStyle, SizeSpec navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustWindow(Window window);
}
