/*
 * Runs speech sessions one at a time, numbered by activeSession. start always goes through
 * cancelSession first, so at most one recognizer is open, any earlier send job is cancelled, and
 * the number handed to the new listener is fresh. cancel uses the same step, then returns to IDLE
 * with its own status text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Voice typing on the remote screen. start() opens the phone's speech recognizer for a new
 * session; its SpeechRecognitionListener reports back here, and a recognized phrase is sent to the
 * box by SendTask in scope. Each start or cancel begins a new session, so callbacks and send
 * results of an older one are dropped. The state and the status text are Compose state, read by
 * the screen.
 */
public final class VoiceRecognizer {
    public final Context context;
    public final HidGamepadManager manager;
    public final CoroutineScope scope;
    public final MutableState state;
    // Status text shown under the voice button
    public final MutableState transcript;
    /**
     * Incremented on every start and cancel; a listener keeps the value from its own start, so a
     * later mismatch marks its callbacks as stale.
     */
    public int activeSession;
    /**
     * Null when no session is listening; stopListening takes and clears it.
     */
    public SpeechRecognizer recognizer;
    /**
     * Cancelled and cleared by cancelSession, so a send from an older session cannot finish as
     * current.
     */
    public Job sendJob;

    public VoiceRecognizer(Context context, HidGamepadManager manager, CoroutineScope scope) {
        this.context = context;
        this.manager = manager;
        this.scope = scope;
        this.state = SnapshotStateKt.mutableStateOf(RecognitionState.IDLE, SnapshotStateKt.structuralEqualityPolicy());
        this.transcript = SnapshotStateKt.mutableStateOf("Нажмите «Голос» и скажите, что напечатать на приставке", SnapshotStateKt.structuralEqualityPolicy());
    }

    public final RecognitionState getStatus() {
        return (RecognitionState) state.getValue();
    }

    public final void setState(RecognitionState value) {
        state.setValue(value);
    }

    public final void setStatus(String text) {
        transcript.setValue(text);
    }

    /** Opens the microphone for a new session; any earlier session is dropped. */
    public final void start() {
        cancelSession();
        // Read after cancelSession, so the listener gets the newly incremented number: if
        // activeSession was 3, it is now 4 and the listener carries 4.
        int session = activeSession;
        // Android requires SpeechRecognizer calls on the main thread, so start, cancel and
        // stopListening must be called from it.
        SpeechRecognizer speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer = speechRecognizer;
        speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(session, this, new DoneFlag()));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // Set before startListening, so any callback that arrives afterwards overwrites LISTENING
        // rather than being overwritten by it.
        setState(RecognitionState.LISTENING);
        setStatus("Говорите…");
        speechRecognizer.startListening(intent);
    }

    /** The cancel button: drops the session (listening or sending) and returns to IDLE. */
    public final void cancel() {
        cancelSession();
        // IDLE is set only here. start replaces it with LISTENING right after the same
        // cancelSession step.
        setState(RecognitionState.IDLE);
        setStatus("Голосовой ввод отменён");
    }

    public final void cancelSession() {
        activeSession++;
        // The counter goes up before the recognizer is closed, so any callback already queued from
        // the old recognizer counts as stale when it runs.
        stopListening();
        Job job = sendJob;
        // Taking and clearing the field first means each job is cancelled only once, even if
        // cancelSession runs twice in a row.
        sendJob = null;
        if (job != null) {
            job.cancel(null);
        }
    }

    /** Closes the recognizer of the current session, if one is open. */
    public final void stopListening() {
        SpeechRecognizer speechRecognizer = recognizer;
        // Cleared before closing, so a second call finds null and does nothing.
        recognizer = null;
        if (speechRecognizer != null) {
            // cancel stops the running recognition, and destroy releases the recognizer, so the
            // instance is never reused and start always creates a new one.
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
    }
}
