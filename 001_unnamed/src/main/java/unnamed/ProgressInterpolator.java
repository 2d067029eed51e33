/*
 * Lets an implementation answer FloatAnimationSpec through three short methods: duration comes
 * from packColor, value from unpackOther, velocity from unpackToFloat, and end velocity from
 * evaluate, which feeds packColor's result into unpackToFloat as the play time. Whatever the
 * parameter names, the floats arrive as initial value, target value and initial velocity.
 */
package unnamed;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public interface ProgressInterpolator extends FloatAnimationSpec {
    /** The hub's content colour local under this name (PickerResultHandler). */
    ContentColorLocal localContentColor = ContentColorLocal.INSTANCE;

    long packColor(float fraction, float from, float to);

    float unpackOther(long value, float fraction, float from, float to);

    float unpackToFloat(long value, float fraction, float from, float to);

    @Override
    default VectorizedFloatAnimationSpec vectorize(TwoWayConverter vector) {
        return new VectorizedFloatAnimationSpec(this);
    }

    /**
     * End velocity is thus the velocity read at a play time equal to the duration; for example, a
     * 300 ms duration queries velocity at 300,000,000 ns.
     */
    default float evaluate(float fraction, float from, float to) {
        return unpackToFloat(packColor(fraction, from, to), fraction, from, to);
    }

    // The real FloatAnimationSpec members, answered by the short-named ones above.
    @Override
    default long getDurationNanos(float initialValue, float targetValue, float initialVelocity) { return packColor(initialValue, targetValue, initialVelocity); }

    @Override
    default float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) { return unpackOther(playTimeNanos, initialValue, targetValue, initialVelocity); }

    @Override
    default float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) { return unpackToFloat(playTimeNanos, initialValue, targetValue, initialVelocity); }

    @Override
    default float getEndVelocity(float initialValue, float targetValue, float initialVelocity) { return evaluate(initialValue, targetValue, initialVelocity); }
}
