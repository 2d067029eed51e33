/*
 * Robolectric UI test of the booster screen. A shadow ActivityManager records each
 * killBackgroundProcesses call and adds 300 MB to the available memory. The test seeds 4096 MB
 * total and 1024 MB free with one cached, one service and one foreground process, then steers the
 * TV layout to the booster with D-pad keys and presses clean. It expects the cached and service
 * apps to be ended in list order, 600 MB freed across two apps, a free figure of 1624 MB, and Back
 * to return home.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.KeyEvent;
import com.welrobex.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** The booster, opened from the hub's tile, shows the memory, ends the background apps it may end, and reports what it freed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = HubBoosterTest.FreeingActivityManager.class)
public class HubBoosterTest {
    /** The box's ActivityManager: each ended app frees 300 MB. */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        /**
         * Static, so the shadow instance and the test see the same list; because static state
         * outlives a test, it has to be cleared before each run.
         */
        static final List<String> ended = new ArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            ended.add(packageName);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            // Reads the current shadow memory, adds 300 × 1048576 bytes and stores it back, so two
            // ended apps move 1024 MB to 1624 MB.
            getMemoryInfo(info);
            info.availMem += 300L * 1048576L;
            setMemoryInfo(info);
        }
    }

    private static ActivityManager.RunningAppProcessInfo process(String pkg, int importance) {
        // Every process gets pid 100 and lists only its own package.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(pkg, 100, new String[]{pkg});
        info.importance = importance;
        return info;
    }

    private MainActivity activity;

    private void frames() {
        ComposeScreen.frames(activity);
    }

    private void key(int code) {
        ComposeScreen.key(activity, code);
    }

    @Test
    public void cleanEndsTheBackgroundAppsAndReportsTheFreedMemory() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Sizes are in bytes at 1048576 per MB, which matches the 4096 and 1024 figures the screen
        // is expected to show.
        info.totalMem = 4096L * 1048576L;
        info.availMem = 1024L * 1048576L;
        shadowOf(manager).setMemoryInfo(info);
        shadowOf(manager).setProcesses(Arrays.asList(
                process("com.example.video", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED),
                process("com.example.music", ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE),
                process("com.example.shown", ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));
        // Cleared before the activity starts, so ends recorded by earlier tests don't count.
        FreeingActivityManager.ended.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames();

        // From the first tile to the booster's: the system row, right of G-Pad.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        for (int i = 0; i < 3; i++) {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("booster", activity.navController.getCurrentDestination().getRoute());
        assertFalse(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, "Свободно 1024 МБ из 4096 МБ").isEmpty());

        // The clean button has the focus.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // The cleaning runs off the main thread; its report comes back to the screen.
        String report = "Освобождено 600 МБ, закрыто приложений: 2";
        // Polls up to 100 times with 25 ms sleeps, about 2.5 s in all, and pumps frames each time
        // so the report sent back from the worker thread gets composed.
        for (int i = 0; i < 100 && ComposeScreen.nodes(activity, report).isEmpty(); i++) {
            frames();
            Thread.sleep(25);
        }

        // The order follows the process list, and the foreground app must not appear.
        assertEquals(Arrays.asList("com.example.video", "com.example.music"), FreeingActivityManager.ended);
        assertFalse(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, report).isEmpty());
        // Exactly one node may show the new free figure, so the old line must have been replaced,
        // not duplicated.
        assertEquals(1, ComposeScreen.nodes(activity, "Свободно 1624 МБ из 4096 МБ").size());

        // Back from the booster has to pop to the home route.
        activity.getOnBackPressedDispatcher().onBackPressed();
        frames();
        assertEquals("home", activity.navController.getCurrentDestination().getRoute());
    }
}
