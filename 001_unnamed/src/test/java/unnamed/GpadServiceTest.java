package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.welrobex.gpad.MainActivity;
import com.welrobex.gpad.hid.GamepadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** GamepadService: foreground start with the "gamepad" notification, and its stop action. */
@RunWith(RobolectricTestRunner.class)
public class GpadServiceTest {
    @After
    public void tearDown() {
        GamepadService.isRunning = false;
        GamepadService.stopListener = null;
    }

    @Test
    public void startRunsInForegroundWithTheGamepadNotification() {
        Context context = RuntimeEnvironment.getApplication();
        GamepadService service = Robolectric.buildService(GamepadService.class, new Intent(context, GamepadService.class)).create().startCommand(0, 1).get();
        assertTrue(GamepadService.isRunning);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("gamepad", notification.getChannelId());
        assertEquals("G-Pad работает как геймпад", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Нажмите, чтобы открыть геймпад", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("silent", notification.getGroup());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(NotificationManager.IMPORTANCE_LOW,
            context.getSystemService(NotificationManager.class).getNotificationChannel("gamepad").getImportance());
        assertEquals(1, notification.actions.length);
        assertEquals("Остановить", notification.actions[0].title.toString());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(GamepadService.class.getName(), stop.getComponent().getClassName());
        assertEquals("com.welrobex.gpad.STOP", stop.getAction());
    }

    @Test
    public void stopActionStopsServiceDropsNotificationUnregistersAndTellsTheActivity() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceController<GamepadService> controller = Robolectric.buildService(GamepadService.class, new Intent(context, GamepadService.class)).create().startCommand(0, 1);
        GamepadService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        HidGamepadManager manager = HidGamepadManager.Companion.getInstance(context);
        manager.registered = true;
        manager.hostDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        GamepadService.stopListener = new ActivityCallback(activity, (byte) 5);

        // The stop action's PendingIntent as the system would deliver it
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        controller.withIntent(stop).startCommand(0, 2);

        assertFalse(GamepadService.isRunning);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(manager.registered);
        assertNull(manager.hostDevice);
        assertTrue(activity.isFinishing());
    }
}
