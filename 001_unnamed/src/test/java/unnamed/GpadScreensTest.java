/*
 * Walks MainActivity's Compose screens by clicking their labelled nodes and checks the orientation
 * each screen requests: landscape at home, portrait on the remote and landscape on the controller.
 * A second test shows that the preview_controller extra is ignored unless the application is
 * flagged debuggable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import com.welrobex.gpad.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** MainActivity's screens: its buttons, touched for real, lead home, to the remote and to the controller. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GpadScreensTest {
    @Before
    public void freshManager() {
        // Every test builds its own activity, so any manager left by an earlier test is dropped
        // first.
        HidGamepadManager.instance = null;
    }

    @Test
    public void buttonsSwitchScreensAndTheOrientationFollows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeScreen.wakeUiDispatcher();
        MainActivity activity = controller.get();
        ComposeScreen.idle(500);
        // The home screen asks for sensor landscape before any click, even on this portrait-sized
        // configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        ComposeScreen.click(activity, "Пульт");
        // Finding the remote's "Громче" button shows that the screen switched.
        assertFalse(ComposeScreen.nodes(activity, "Громче").isEmpty());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        ComposeScreen.click(activity, "Gamepad");
        // the phone turns as the controller asks
        RuntimeEnvironment.setQualifiers("w891dp-h411dp-land");
        controller.configurationChange();
        ComposeScreen.idle(200);
        assertFalse(ComposeScreen.nodes(activity, "Выйти").isEmpty());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        ComposeScreen.click(activity, "Выйти");
        // Leaving the controller returns home, where "Разрешить" is shown.
        assertFalse(ComposeScreen.nodes(activity, "Разрешить").isEmpty());
    }

    /** The controller preview is honoured only in a debuggable build. */
    @Test
    public void previewControllerOnlyInADebuggableBuild() {
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("preview_controller", true);
        MainActivity release = Robolectric.buildActivity(MainActivity.class, preview).setup().get();
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.idle(500);
        // Without FLAG_DEBUGGABLE the extra is ignored and the home screen, with its "Разрешить"
        // button, appears.
        assertFalse(ComposeScreen.nodes(release, "Разрешить").isEmpty());
        release.finish();
        HidGamepadManager.instance = null;
        // The debug activity is built after the flag is set and after the manager is reset, so it
        // starts with its own manager.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity debug = Robolectric.buildActivity(MainActivity.class, preview).setup().get();
        ComposeScreen.idle(500);
        assertTrue(ComposeScreen.nodes(debug, "Разрешить").isEmpty());
        // The controller's SELECT button appears directly, with no home screen in between.
        assertFalse(ComposeScreen.nodes(debug, "SELECT").isEmpty());
    }
}
