/*
 * Starts the receiving target on every call, then reads the condition to decide whether to hand
 * the target, action and block to RecordSessions.runSession. The animated path surrounds that call
 * with a clock save, pause, resume and restore.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the recording session only when [condition] is true. If [animated] is set, the session
 * runs under a (-1, 1) scale around the state's current time, restored afterwards.
 */
public final class ConditionalRecorder implements ComposeFunction, kotlin.jvm.functions.Function1 {
    public final Function0 condition;
    public final boolean animated;
    public final RecordAction action;
    public final RecordBlock block;

    public ConditionalRecorder(Function0 condition, boolean animated, RecordAction action, RecordBlock block) {
        this.condition = condition;
        this.animated = animated;
        this.action = action;
        this.block = block;
    }

@Override public final Object invoke(Object receiver) {
        final AnimationTarget target = (AnimationTarget) receiver;
        target.start();
        final AnimationState state = target.state;
        final boolean condition = (Boolean) this.condition.invoke();
        Unit result = Unit.INSTANCE;
        if (!condition) {
            return result;
        }
        if (animated) {
            long currentTime = state.currentTime();
            Timeline clock = state.timeline;
            // Saving before the pause and the scale lets the finally block undo both, even if the
            // session throws.
            long savedClock = clock.save();
            clock.getClock().pause();
            try {
                ((ScaleTransform) clock.scaler).scale(-1.0F, 1.0F, currentTime);
                RecordSessions.runSession(target, action, block);
            } finally {
                // Resume runs before restore, which reverses the save-then-pause order used on
                // entry.
                clock.getClock().resume();
                clock.restore(savedClock);
            }
            return result;
        }
        RecordSessions.runSession(target, action, block);
        return result;
    }
}
