package unnamed;

import static org.junit.Assert.assertFalse;

import com.welrobex.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The hub start: MainActivity built and resumed, its screen printed (the README's start command). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HubStartTest {
    @Test
    public void startsOnTheHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeScreen.idle(500);
        String screen = ComposeScreen.dump(controller.get());
        System.out.println("Game Hub screen:\n" + screen);
        assertFalse(ComposeScreen.nodes(controller.get(), "G-GAME HUB").isEmpty());
    }
}
