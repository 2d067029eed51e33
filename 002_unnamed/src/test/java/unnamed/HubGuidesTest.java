/*
 * Robolectric UI test that walks the hub's guide row with D-pad keys. For each of four guide keys
 * it presses center, checks the navigation argument id, and finds the same guide in
 * SetupGuides.guides. It then expects that guide's title and first two steps on screen, numbered 1
 * and 2, and goes Back home. Focus moves one tile right for each guide, so the keys array must
 * follow the row's tile order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.welrobex.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each guide tile of the hub opens its guide, its title and numbered steps, and Back returns home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HubGuidesTest {
    private MainActivity activity;

    private void frames() {
        ComposeScreen.frames(activity);
    }

    private void key(int code) {
        ComposeScreen.key(activity, code);
    }

    /**
     * Fails with the whole screen dump in the message, so a missing text can be seen in context.
     */
    private void shows(String text) {
        assertFalse("no \"" + text + "\" on:\n" + ComposeScreen.dump(activity), ComposeScreen.nodes(activity, text).isEmpty());
    }

    @Test
    public void eachGuideTileOpensItsNumberedStepsAndBackReturnsHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames();
        // From the first tile to the first guide's: the guides row, below the booster.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        for (int i = 0; i < 3; i++) {
            key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        // From the booster tile, down and then left lands on the gpad guide tile.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        String[] keys = {"gpad", "stream", "psp", "roms"};
        for (int i = 0; i < keys.length; i++) {
            // The first guide is already focused; each later one is one step right, which relies
            // on Back leaving focus on the tile that was just opened.
            if (i > 0) {
                key(KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            key(KeyEvent.KEYCODE_DPAD_CENTER);
            // Compared as a route string; a missing arguments bundle gives null and fails the
            // assert.
            assertEquals("guide/" + keys[i], activity.navController.getCurrentBackStackEntry().getArguments() == null ? null
                    : "guide/" + activity.navController.getCurrentBackStackEntry().getArguments().getString("id"));
            SetupGuide guide = null;
            // Linear search with no break, so the last match wins; a key with no guide leaves
            // guide null and fails at guide.title.
            for (SetupGuide g : SetupGuides.guides) {
                if (g.key.equals(keys[i])) {
                    guide = g;
                }
            }
            shows(guide.title);
            shows(guide.steps.get(0));
            shows(guide.steps.get(1));
            // The steps are numbered from 1.
            String screen = ComposeScreen.dump(activity);
            // The dump must contain Text=[1] @ and Text=[2] @, which are nodes whose whole text is
            // just the step number.
            assertTrue(screen, screen.contains("Text=[1] @") && screen.contains("Text=[2] @"));

            activity.getOnBackPressedDispatcher().onBackPressed();
            frames();
            assertEquals("home", activity.navController.getCurrentDestination().getRoute());
        }
    }
}
