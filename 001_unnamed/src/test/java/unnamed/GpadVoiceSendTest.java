/*
 * Exercises the voice send below the UI. Either a VoiceRecognizer fed by Robolectric's shadow
 * SpeechRecognizer, or a VoiceConnectCoroutine run with runBlocking, talks to the TvBoxRfcomm
 * stub, whose mode decides how the box answers. Each test sets the mode, produces a phrase and
 * checks what the box received, which sockets were opened, and the recognizer's status and
 * transcript. The manager is built directly with a fixed host device, so no pairing or activity is
 * involved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import stubs.TvBoxRfcomm;

/** Voice typing: a recognized phrase goes to the box as one GPD1 frame over RFCOMM (VoiceConnectCoroutine branch 1). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TvBoxRfcomm.Device.class, TvBoxRfcomm.Socket.class})
public class GpadVoiceSendTest {
    private HidGamepadManager manager;
    private VoiceRecognizer recognizer;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Resets the RFCOMM stub for the voice service UUID, so sockets and received phrases start
        // empty in each test.
        TvBoxRfcomm.reset(VoiceProtocol.SERVICE_UUID);
        manager = new HidGamepadManager(context);
        // The send needs a host device; noHostFailsBeforeAnySocket clears it to take the other
        // path.
        manager.hostDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // MainScope dispatches the recognizer's coroutines to the main thread, whose looper the
        // tests pump by hand.
        recognizer = new VoiceRecognizer(context, manager, CoroutineScopeKt.MainScope());
    }

    /**
     * Runs what the last Compose state write posted to the main looper (the snapshot apply
     * notification): a message left queued is dropped when the next test resets the looper, and
     * Compose's shared UI dispatcher would then wait for it forever, in every later test.
     */
    @After
    public void runPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void speak(String phrase) {
        recognizer.start();
        Bundle results = new Bundle();
        // The phrase is delivered as the only recognition candidate to the most recently created
        // SpeechRecognizer.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    private void awaitIdle() throws InterruptedException {
        // Pumps the main looper every 10 ms for up to 5 s until the recognizer is back to IDLE,
        // then fails if it is not.
        long end = System.currentTimeMillis() + 5000;
        while (recognizer.getStatus() != RecognitionState.IDLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(RecognitionState.IDLE, recognizer.getStatus());
    }

    // Branch 1 rethrows the exchange's IOException unchecked
    private Object sendDirect(String text) throws IOException, InterruptedException {
        // Runs the send with mode byte 1 and a null third argument on the test thread, blocking
        // until it returns or throws.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new VoiceConnectCoroutine(manager, text, null, (byte) 1));
    }

    @Test
    public void boxHangingUpWithoutReplyFailsTheSend() throws Exception {
        TvBoxRfcomm.mode = TvBoxRfcomm.Mode.HANG_UP;
        // In HANG_UP mode the box takes the phrase and closes without answering, which the
        // recognizer reports as a failed send.
        speak("громче");
        awaitIdle();
        assertEquals(Arrays.asList("громче"), TvBoxRfcomm.received);
        assertTrue(((String) recognizer.transcript.getValue()).startsWith("Не удалось отправить"));
    }

    @Test
    public void silentBoxIsCutOffAfterTenSeconds() throws Exception {
        TvBoxRfcomm.mode = TvBoxRfcomm.Mode.SILENT;
        long start = System.currentTimeMillis();
        try {
            sendDirect("тишина");
            fail("the send should time out");
        } catch (IOException expected) {
            long elapsed = System.currentTimeMillis() - start;
            // The window is at least 10 s and under 15 s, so a send that gives up early and one
            // that waits far too long both fail.
            assertTrue("timed out after " + elapsed + " ms", elapsed >= 10000 && elapsed < 15000);
        }
        // After the timeout, the one socket that was opened must be closed.
        assertFalse(TvBoxRfcomm.sockets.get(0).isConnected());
    }

    @Test
    public void noHostFailsBeforeAnySocket() throws Exception {
        manager.hostDevice = null;
        try {
            sendDirect("текст");
            fail("no host connected");
        } catch (IOException expected) {
            assertEquals("Приставка отключена", expected.getMessage());
        }
        assertTrue(TvBoxRfcomm.sockets.isEmpty());
    }

    @Test
    public void blankPhraseSendsNothing() {
        speak(" \t\n ");
        // Checked right after speak, with no waiting: a phrase that cleans to empty never starts a
        // send, so the status is IDLE at once.
        assertEquals(RecognitionState.IDLE, recognizer.getStatus());
        assertEquals("Речь не распознана. Повторите попытку.", recognizer.transcript.getValue());
        assertTrue(TvBoxRfcomm.sockets.isEmpty());
    }
}
