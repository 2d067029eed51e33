package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.pm.ActivityInfo;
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
        HidGamepadManager.instance = null;
    }

    @Test
    public void buttonsSwitchScreensAndTheOrientationFollows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ComposeScreen.idle(500);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        ComposeScreen.click(activity, "Пульт");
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
        assertFalse(ComposeScreen.nodes(activity, "Разрешить").isEmpty());
    }
}
