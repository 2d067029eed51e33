/*
 * Wraps Compose's snapshot state and lifecycle resume effect, Kotlin's single-element set and
 * range clamping as static Java calls. The letter-named methods either forward to the longer ones
 * or clamp directly.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.compose.LifecycleEffectKt;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/** mutableStateOf, LifecycleResumeEffect and setOf(element) under the hub's holder name. */
public final class SwipeUtils {
    private SwipeUtils() {}

    public static MutableState mutableStateOf(Object value) {
        // Structural equality means setting a value equal to the current one is not a change and
        // triggers no recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** LifecycleResumeEffect(key, the composition's lifecycle owner, effects). */
    public static void resumeEffect(Object key, Function1 effects, HubComposer composer, int changed) {
        // Default mask 2 marks the second argument, the lifecycle owner, as defaulted, so the
        // library replaces the null passed there with its own default.
        LifecycleEffectKt.LifecycleResumeEffect(key, null, effects, composer.composer, 0, 2);
    }

    /** kotlin.collections' setOf(element), as RetroArchProfile calls it. */
    public static Set singletonSet(Object element) { return SetsKt.setOf(element); }

    // Under the item page's letters: mutableStateOf, LifecycleResumeEffect, coerceIn.

    public static SwipeValues K(Object value) {
        return new SwipeValues(mutableStateOf(value));
    }

    public static void a(Object key, ComposeFunction effects, HubComposer composer, int changed) {
        resumeEffect(key, (Function1) effects, composer, changed);
    }

    public static long s(long value, long min, long max) {
        // Clamps into min..max: s(15, 0, 10) gives 10, s(-3, 0, 10) gives 0, and s(4, 0, 10) gives
        // 4.
        return value < min ? min : value > max ? max : value;
    }

    public static float q(float value, float min, float max) {
        return StateUtil.coerceIn(value, min, max);
    }
}
