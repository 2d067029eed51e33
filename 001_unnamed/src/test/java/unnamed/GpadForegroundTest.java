/*
 * Follows GamepadService through one lifetime under MainActivity, against the TvBoxHidHost shadow.
 * The activity's resume starts the service, which the test builds from the recorded start intent;
 * then a box is connected and the app is backgrounded. Next the test reads the notification, fires
 * its content and stop intents, and recreates and finally destroys the activity. The steps must
 * stay in this order, because each assertion reads the queue of started or stopped services left
 * by the step before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.welrobex.gpad.MainActivity;
import com.welrobex.gpad.hid.GamepadService;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNotificationManager;

/** GamepadService as MainActivity runs it: started on resume, its notification, its stop action, stopped on finish. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TvBoxHidHost.class)
public class GpadForegroundTest {
    @After
    public void tearDown() {
        // These statics outlive the test, so they are reset for whichever test runs next.
        GamepadService.isRunning = false;
        GamepadService.stopListener = null;
    }

    @Test
    public void resumeStartsTheServiceWhoseStopActionEndsItAndFinishingStopsIt() throws Exception {
        // The UI dispatcher, the view model factory and the manager singleton are reset before the
        // activity is built, so none is reused from a previous test.
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.forgetViewModelFactory();
        HidGamepadManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothHidDevice proxy = TvBoxHidHost.newProxy();
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, proxy);
        TvBoxHidHost host = TvBoxHidHost.of(proxy);

        // the first resume starts the service and registers the HID app; a box connected, the user
        // leaves the app and the registration stays with the service
        BluetoothDevice tv = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(tv).setName("TV box");
        shadowOf(adapter).setBondedDevices(Collections.singleton(tv));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric only records startService, so the service is built here from the recorded
        // intent and given start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(GamepadService.class.getName(), start.getComponent().getClassName());
        ServiceController<GamepadService> service = Robolectric.buildService(GamepadService.class, start).create().startCommand(0, 1);
        ComposeScreen.idle(500);
        ComposeScreen.click(controller.get(), "TV box");
        controller.pause().stop();
        ComposeScreen.idle(500);
        // After stop() the HID app must still be registered, both in the manager and on the host,
        // and the box must still be connected.
        assertTrue(HidGamepadManager.Companion.getInstance(app).registered && host.appRegistered);
        assertEquals(BluetoothProfile.STATE_CONNECTED, host.getConnectionState(tv));
        controller.start().resume();

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Notification id 1 is checked field by field, including its "silent" group and the stop
        // action at index 0.
        Notification notification = notifications.getNotification(1);
        assertEquals("gamepad", notification.getChannelId());
        assertEquals("G-Pad работает как геймпад", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Нажмите, чтобы открыть геймпад", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("silent", notification.getGroup());
        assertEquals("Остановить", notification.actions[0].title.toString());
        // The content intent is sent the way the notification shade sends it, and it must start
        // MainActivity.
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a configuration change the activity does not handle itself recreates it and leaves the service
        MainActivity first = controller.get();
        // Night mode is a change the activity does not declare, so configurationChange recreates
        // it; no stopService may be recorded, and isRunning must stay true.
        RuntimeEnvironment.setQualifiers("+night");
        controller.configurationChange();
        ComposeScreen.idle(200);
        assertNotSame(first, controller.get());
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(GamepadService.isRunning);

        // the stop action, as the notification shade fires it (the new activity's resume started the service again)
        shadowOf(app).clearStartedServices();
        // Clearing the queue just before makes the next started service the one this action sends,
        // delivered with start id 2.
        notification.actions[0].actionIntent.send();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // A single stop command must remove every notification, stop the service itself,
        // unregister the HID app and finish the activity.
        assertTrue(notifications.getAllNotifications().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(host.appRegistered);
        MainActivity activity = controller.get();
        assertTrue(activity.isFinishing());

        // the finishing activity stops the service
        controller.pause().stop().destroy();
        // Idling for 0 ms runs what destroy posted, after which the stopService call is in the
        // queue.
        ComposeScreen.idle(0);
        assertEquals(GamepadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
