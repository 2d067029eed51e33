package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The send job of one recognized phrase: runs VoiceConnectCoroutine branch 1 (the RFCOMM exchange
 * with the box) on the IO dispatcher, then, if its session is still the active one, returns the
 * recognizer to IDLE with the outcome as status text.
 */
public final class SendTask extends SuspendBlock implements Function2<Object, Object, Object> {
    public final VoiceRecognizer runner;
    public final String text;
    public final int sessionId;
    public int label;

    public SendTask(VoiceRecognizer runner, String text, int sessionId, Continuation completion) {
        super(2, completion);
        this.runner = runner;
        this.text = text;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SendTask(runner, text, sessionId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String status;
        try {
            switch (label) {
                case 0: {
                    Ref.throwOnFailure(result);
                    label = 1;
                    Object reply = BuildersKt.withContext(Dispatchers.getIO(), new VoiceConnectCoroutine(runner.manager, text, null, (byte) 1), this);
                    if (reply == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return reply;
                    }
                    break;
                }
                case 1:
                    Ref.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // The reply byte is the box's acknowledgement.
            status = "Отправлено: " + text;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            // An exception without a message (the box hanging up: EOFException) shows no ": null"
            status = e.getMessage() != null ? "Не удалось отправить: " + e.getMessage() : "Не удалось отправить";
        }
        if (sessionId == runner.activeSession) {
            runner.sendJob = null;
            runner.setState(RecognitionState.IDLE);
            runner.setStatus(status);
        }
        return Unit.INSTANCE;
    }
}
