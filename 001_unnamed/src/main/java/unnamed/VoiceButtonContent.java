package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The voice button's label: what pressing it does now. */
public final class VoiceButtonContent implements Function3 {
    public final boolean connected;
    public final boolean recording;
    public final VoiceRecognizer recognizer;

    public VoiceButtonContent(boolean connected, boolean recording, VoiceRecognizer recognizer) {
        this.connected = connected;
        this.recording = recording;
        this.recognizer = recognizer;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        String label = recording ? "Слушаю…" : "Голосовой ввод";
        TextComposables.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (UiComposer) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
