/*
 * Receives Android speech-recognition callbacks for one listening session and turns them into
 * state and status updates on the VoiceRecognizer. Every handled callback first checks that its
 * session id is still the controller's active one and that the done flag it was given is unset, so
 * callbacks from older sessions, or arriving after a final result or error, are ignored. An error
 * or a final result sets the flag and stops listening. A non-empty final result moves the state to
 * sending and launches a send task.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

public final class SpeechRecognitionListener implements RecognitionListener {
    public final int sessionId;
    public final DoneFlag timeoutRef;
    public final VoiceRecognizer controller;

    public SpeechRecognitionListener(int i, VoiceRecognizer taskRunner, DoneFlag doneFlag) {
        this.sessionId = i;
        this.controller = taskRunner;
        this.timeoutRef = doneFlag;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] p0) {
    }

    @Override
    public final void onEndOfSpeech() {
        if (this.sessionId != this.controller.activeSession || this.timeoutRef.value) {
            return;
        }
        this.controller.setState(RecognitionState.RECOGNIZING);
        this.controller.setStatus("Распознаём речь…");
    }

    @Override
    public final void onError(int error) {
        if (this.sessionId != this.controller.activeSession || this.timeoutRef.value) {
            return;
        }
        this.timeoutRef.value = true;
        this.controller.stopListening();
        this.controller.setState(RecognitionState.IDLE);
        VoiceRecognizer taskRunner = this.controller;
        // Codes follow SpeechRecognizer's constants. 1 and 2 (network timeout, network) ask for an
        // internet connection, 3 (audio) says the microphone is busy, and 6 and 7 (speech timeout,
        // no match) ask to repeat. 9 (permissions) asks for microphone access, and any other code
        // reports the recognizer unavailable.
        taskRunner.setStatus((error == 1 || error == 2) ? "Распознавателю на телефоне нужен интернет. Проверьте соединение." : error != 3 ? (error == 6 || error == 7) ? "Речь не распознана. Нажмите микрофон и повторите." : error != 9 ? "Распознаватель речи недоступен. Повторите попытку." : "Разрешите доступ к микрофону телефона" : "Микрофон занят другим приложением. Повторите попытку.");
    }

    @Override
    public final void onEvent(int p0, Bundle p1) {
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
        ArrayList<String> stringArrayList;
        if (this.sessionId != this.controller.activeSession || this.timeoutRef.value || partialResults == null || (stringArrayList = partialResults.getStringArrayList("results_recognition")) == null) {
            return;
        }
        // Only the first, non-blank hypothesis is shown as status; a blank or missing one leaves
        // the status as it was.
        String str = (String) Lists.firstOrNull(stringArrayList);
        String str2 = null;
        if (str != null) {
            String str3 = Texts.isBlank(str) ? null : str;
            if (str3 != null) {
                str2 = str3;
            }
        }
        if (str2 != null) {
            this.controller.setStatus(str2);
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle p0) {
    }

    @Override
    public final void onResults(Bundle results) {
        String str;
        String first;
        ArrayList<String> stringArrayList;
        if (this.sessionId != this.controller.activeSession || this.timeoutRef.value) {
            return;
        }
        this.timeoutRef.value = true;
        this.controller.stopListening();
        // The first hypothesis is cleaned. A missing one becomes empty and, like one cleaned to
        // nothing, ends in the idle state with a retry message.
        if (results != null && (stringArrayList = results.getStringArrayList("results_recognition")) != null
                && (first = (String) Lists.firstOrNull(stringArrayList)) != null) {
            str = TextCleaner.clean(first);
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        if (str.length() == 0) {
            this.controller.setState(RecognitionState.IDLE);
            this.controller.setStatus("Речь не распознана. Повторите попытку.");
            return;
        }
        this.controller.setState(RecognitionState.SENDING);
        this.controller.setStatus("Отправляем: ".concat(str));
        VoiceRecognizer taskRunner = this.controller;
        // The send task gets this session id, and its job is kept in sendJob.
        taskRunner.sendJob = Launcher.launch(taskRunner.scope, null, null, new SendTask(taskRunner, str, this.sessionId, null), 3);
    }

    @Override
    public final void onRmsChanged(float p0) {
    }
}
