/*
 * Builds and resumes MainActivity, lets Compose settle for 500 ms, prints the whole node dump to
 * standard output and checks that a "G-Pad" node is on screen.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import com.welrobex.gpad.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The G-Pad start: MainActivity built and resumed, its screen printed (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class GpadStartTest {
    @Test
    public void startsOnTheHomeScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeScreen.idle(500);
        String screen = ComposeScreen.dump(controller.get());
        // The printed dump is the test's visible output; the assertion below checks only the
        // title.
        System.out.println("G-Pad screen:\n" + screen);
        assertFalse(ComposeScreen.nodes(controller.get(), "G-Pad").isEmpty());
    }
}
