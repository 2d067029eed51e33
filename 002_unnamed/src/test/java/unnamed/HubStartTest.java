/*
 * Starts the hub's main activity under Robolectric with the TV screen qualifiers and faked memory
 * figures. It then lets Compose settle, prints the screen dump to standard output and checks that
 * the header text is on it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.welrobex.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The hub start: MainActivity built and resumed, its screen printed (the README's start command). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HubStartTest {
    @Test
    public void startsOnTheHome() {
        // The box's memory as a 2 GB TV box reports it (Robolectric's reports none).
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 1536 × 1048576 bytes is 1.5 GiB free out of 2048 × 1048576 = 2 GiB in total.
        memory.availMem = 1536L * 1048576;
        memory.totalMem = 2048L * 1048576;
        Context context = RuntimeEnvironment.getApplication();
        // The memory info is set before buildActivity, so anything the activity reads while it is
        // created sees these figures and not Robolectric's empty ones.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeScreen.idle(500);
        String screen = ComposeScreen.dump(controller.get());
        System.out.println("Game Hub screen:\n" + screen);
        // The check passes when at least one node carries the header text; the printed dump is
        // only for reading the screen.
        assertFalse(ComposeScreen.nodes(controller.get(), "G-GAME HUB").isEmpty());
    }
}
