/*
 * Click action that hands the cancel press to VoiceRecognizer.cancel, which ends listening or
 * sending and shows the cancelled status.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The cancel button beside the voice button (case 14): drops the current session. */
public final class VoiceCancelAction implements Function0 {
    public final byte kind;
    public final VoiceRecognizer taskRunner;

    public VoiceCancelAction(VoiceRecognizer taskRunner, byte kind) {
        this.kind = kind;
        this.taskRunner = taskRunner;
    }

    @Override
    public final Object invoke() {
        taskRunner.cancel();
        return Unit.INSTANCE;
    }
}
