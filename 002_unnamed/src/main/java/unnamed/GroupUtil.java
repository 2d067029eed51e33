/*
 * Static wrappers that route Kotlin equality and Compose effect calls to the runtime through a
 * HubComposer. areEqual, equal, isEqual, isSameAs, matches and h all give the same null-safe
 * equality: true for two nulls, false when just one is null, else first.equals(second). The effect
 * helpers pass the composer the HubComposer wraps, with a changed mask of 0.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe == (Intrinsics.areEqual) and Compose's effects under the names the hub code calls them by. */
public final class GroupUtil {
    private GroupUtil() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean equal(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean isEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean isSameAs(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static boolean matches(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /** The coroutine scope rememberCoroutineScope keeps (the caller remembers it), cancelled when it leaves the composition. */
    public static CoroutineScope rememberScope(HubComposer composer) {
        // EmptyCoroutineContext adds no elements of its own to the context the composition
        // supplies.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.composer);
    }

    public static void launchedEffect(Function2 block, HubComposer composer, Object key) {
        // The block is cancelled and started again whenever key changes between compositions, and
        // cancelled when the call leaves the composition.
        EffectsKt.LaunchedEffect(key, block, composer.composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, HubComposer composer) {
        // effect runs when key first enters or changes; the result it returns is disposed before
        // each rerun and when the call leaves the composition.
        EffectsKt.DisposableEffect(key, effect, composer.composer, 0);
    }

    /** What TaggedFunction kind 2 dispatches to: the scope resolved under flags. */
    public static Object resolve(Scope scope, Flags flags) { return scope.resolve(flags); }

    /** A corner radius (packed) shrunk by inset on both axes. */
    public static long insetRadius(float inset, long radius) { return TaggedFunctionPartsKt.insetRadius(inset, radius); }

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        // Only passes its arguments on; width, colour and shape reach ComposePartsKt.border
        // unchanged.
        return ComposePartsKt.border(modifier, width, color, shape);
    }

    /** DisposableEffect keyed on the target and key (AnimatedContent's item lambda: EffectLambda). */
    public static void observe(Target target, Object key, ComposeFunction effect, HubComposer composer) {
        // Keyed on both target and key, so a change in either disposes and reruns; effect must
        // also be a Function1, or the cast throws.
        EffectsKt.DisposableEffect(target, key, (Function1) effect, composer.composer, 0);
    }

    public static boolean h(Object first, Object second) {
        // Same null-safe equality as areEqual.
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Function2 block, HubComposer composer, Object key) {
        // Calls launchedEffect with the same arguments in the same order.
        launchedEffect(block, composer, key);
    }
}
