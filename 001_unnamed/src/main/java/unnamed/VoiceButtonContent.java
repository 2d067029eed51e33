/*
 * Content lambda that picks a label from the connection flag, the recording flag and the
 * recognizer's live status, then draws it in the primary colour. It reads the recognizer's status
 * state during composition, so a status change recomposes the label even when the constructor
 * flags stay the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of the remote screen's voice button (a button content lambda: row scope, composer,
 * changed). It follows the recognizer: listening, recognizing, sending, or ready.
 */
public final class VoiceButtonContent implements Function3 {
    public final boolean connected;
    public final boolean recording;
    public final VoiceRecognizer taskRunner;

    public VoiceButtonContent(boolean connected, boolean recording, VoiceRecognizer taskRunner) {
        this.connected = connected;
        this.recording = recording;
        this.taskRunner = taskRunner;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        // Accepts either a wrapper or a raw runtime composer and wraps the latter, so the lambda
        // works whichever way the runtime invokes it.
        UiComposer composer = composerArg instanceof UiComposer ? (UiComposer) composerArg : UiComposer.of((Composer) composerArg);
        int changed = ((Number) changedArg).intValue();
        // The row scope is not read, so only bit 0x10 (inputs unchanged) and bit 1 decide skipping.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            RecognitionState status = taskRunner.getStatus();
            String label;
            if (!connected) {
                label = "Голос";
            } else if (recording) {
                // While recording, only SENDING gets its own label; every other status, LISTENING
                // included, shows the recognizing text.
                label = status == RecognitionState.SENDING ? "Отправляем…" : "Распознаём…";
            } else if (status == RecognitionState.LISTENING) {
                label = "Слушаем… нажмите, чтобы начать заново";
            } else {
                label = "Голос";
            }
            TextComposables.text(label, null, Palette.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, AppTypography.labelMedium, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
