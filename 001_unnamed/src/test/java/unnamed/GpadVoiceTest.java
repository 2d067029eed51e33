/*
 * Runs voice typing end to end on the started activity. setUp connects to a stubbed TV box through
 * the home screen and opens the remote. Each test then presses "Голос", feeds the shadow
 * SpeechRecognizer a phrase or an error, and waits for the status text on screen. On the box side,
 * TvBoxRfcomm's mode decides whether it replies, hangs up or stays silent, and its received list
 * and sockets show what reached it. Permission answers are delivered through the activity's own
 * result dispatch, so the app's request callback runs as it would on a device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.welrobex.gpad.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.TvBoxRfcomm;

/** Voice typing on the started app: the remote's voice button, the phone's recognizer, the box's voice service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = {TvBoxHidHost.class, TvBoxRfcomm.Device.class, TvBoxRfcomm.Socket.class})
public class GpadVoiceTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Each test starts from a fresh manager and an empty RFCOMM stub, with Bluetooth and the
        // microphone already granted; microphoneIsAskedForOnTheFirstPress revokes the microphone
        // itself.
        HidGamepadManager.instance = null;
        TvBoxRfcomm.reset(VoiceProtocol.SERVICE_UUID);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tv = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(tv).setName("TV box");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(tv)));
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, TvBoxHidHost.newProxy());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeScreen.wakeUiDispatcher();
        ComposeScreen.idle(500);
        // Connecting goes through the home screen's device list. The remote is opened only after
        // the connected status shows, so a voice send has a host.
        click("TV box");
        awaitText("Подключено: TV box");
        click("Пульт");
    }

    /** Touches what the screen shows now: Compose lays out what changed first. */
    private void click(String text) {
        ComposeScreen.layout(activity);
        ComposeScreen.click(activity, text);
    }

    private static void sleep() {
        try {
            // A short pause lets the IO thread progress between UI idles. An interrupt becomes an
            // AssertionError, so callers need not declare it.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void say(String phrase) {
        Bundle results = new Bundle();
        // Only one candidate is given, so the recognized text is exactly this phrase before
        // cleaning.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    /** Lets the send run on its IO thread and the screen follow, until the text shows (at most 10 s). */
    private void awaitText(String text) {
        long end = System.currentTimeMillis() + 10000;
        // Each round idles Compose for 50 ms and sleeps 10 ms. On timeout, the failure message
        // carries the full screen dump.
        while (ComposeScreen.nodes(activity, text).isEmpty() && System.currentTimeMillis() < end) {
            ComposeScreen.idle(50);
            sleep();
        }
        assertFalse("no \"" + text + "\" on:\n" + ComposeScreen.dump(activity), ComposeScreen.nodes(activity, text).isEmpty());
    }

    @Test
    public void spokenPhraseReachesTheBoxAndItsReplyEndsTheSend() {
        click("Голос");
        awaitText("Говорите…");
        // The padding and the newline are collapsed, so the box receives "привет мир".
        say("  привет \n  мир ");
        awaitText("Отправлено: привет мир");
        assertEquals(Arrays.asList("привет мир"), TvBoxRfcomm.received);
        assertEquals(1, TvBoxRfcomm.sockets.size());
        // The box replied, and its socket is closed once the send ends.
        assertFalse(TvBoxRfcomm.sockets.get(0).isConnected());

        // a second phrase reaches the box too, which hangs up without a reply this time
        TvBoxRfcomm.mode = TvBoxRfcomm.Mode.HANG_UP;
        click("Голос");
        say("пока");
        awaitText("Не удалось отправить");
        assertEquals(Arrays.asList("привет мир", "пока"), TvBoxRfcomm.received);
        // No node reading "null" may appear anywhere after the failure.
        assertTrue(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, "null").isEmpty());
    }

    @Test
    public void cancelDuringTheSendDropsIt() throws Exception {
        // SILENT mode keeps the send waiting, so it can be cancelled partway through.
        TvBoxRfcomm.mode = TvBoxRfcomm.Mode.SILENT;
        click("Голос");
        say("отмена");
        awaitText("Отправляем: отмена");
        // The send reaches the box on its IO thread before it is cancelled.
        for (long end = System.currentTimeMillis() + 5000; TvBoxRfcomm.sockets.isEmpty() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        // Cancelling must remove the "Отмена" button and show the cancelled status.
        click("Отмена");
        awaitText("Голосовой ввод отменён");
        assertTrue(ComposeScreen.nodes(activity, "Отмена").isEmpty());
        // The box hangs up, so the dropped send ends inside this test, not at its timeout after it
        // (a late dispatch to Compose's shared UI dispatcher would wedge it for later tests)
        BluetoothSocket socket = TvBoxRfcomm.sockets.get(0);
        // Closing the input feeder ends the socket's stream. The loop below then waits up to 5 s
        // for the send to close the socket.
        shadowOf(socket).getInputStreamFeeder().close();
        for (long end = System.currentTimeMillis() + 5000; socket.isConnected() && System.currentTimeMillis() < end; ) {
            sleep();
        }
        // Ten rounds of sleeping and idling give the dropped send's failure time to reach the
        // screen, if it were going to.
        for (int i = 0; i < 10; i++) {
            sleep();
            ComposeScreen.idle(50);
        }
        // and its failure does not overwrite the cancelled status
        assertFalse(ComposeScreen.dump(activity), ComposeScreen.nodes(activity, "Голосовой ввод отменён").isEmpty());
    }

    @Test
    public void microphoneIsAskedForOnTheFirstPress() {
        // The microphone is denied first, so pressing the voice button must request it rather than
        // start listening.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click("Голос");
        answerPermission(PackageManager.PERMISSION_DENIED);
        awaitText("Разрешите доступ к микрофону телефона");
        click("Голос");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The grant is set in the shadow before the answer, so any permission check made after the
        // result sees it.
        answerPermission(PackageManager.PERMISSION_GRANTED);
        awaitText("Говорите…");
    }

    /** The user answers the system's permission dialog, which hands its result back as the system does. */
    private void answerPermission(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The last request must have asked for RECORD_AUDIO alone.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The answer carries the request's own code, names and results in the extras the activity
        // reads. It goes through Activity's non-public dispatchRequestPermissionsResult, reached
        // by reflection.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        ComposeScreen.idle(100);
    }

    @Test
    public void recognitionErrorShowsItsText() {
        click("Голос");
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        awaitText("Распознавателю на телефоне нужен интернет");
        // An error before any phrase opens no socket.
        assertEquals(Collections.emptyList(), TvBoxRfcomm.sockets);
    }
}
