/*
 * Base strategy: setUp lets content draw under the bars, picks each bar's colour from its SizeSpec
 * by darkness, and sets the icon appearance to match; adjustWindow chooses the cutout mode.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Edge to edge below API 29: content under transparent-scrimmed bars, icons light or dark by the
 * background, the display cutout used on short edges.
 */
public class EdgeToEdgeBase implements EdgeToEdgeImpl {
    @Override
    public void setUp(SizeSpec statusBarStyle, SizeSpec navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // A dark bar takes the spec's height colour, a light one its width colour.
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.height : statusBarStyle.width);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.height : navigationBarStyle.width);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // Light appearance means dark icons, so it is asked for only on a light bar, keeping the
        // icons visible.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    @Override
    public void adjustWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
