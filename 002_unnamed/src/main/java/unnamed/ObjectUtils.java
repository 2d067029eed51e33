/*
 * Static forwards from short names to Kotlin's equality test, ComposeUtil's effect and scope
 * helpers, and a border modifier. h and areEqual are the same test. c and a take one key, d takes
 * two, and f runs SideEffect on the wrapped Compose composer.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe == under the name the scans call it by. */
public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    // Under the item page's letters: areEqual, rememberCoroutineScope, LaunchedEffect, DisposableEffect, SideEffect, border.

    public static boolean h(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /** rememberCoroutineScope's scope (the caller remembers it). */
    public static ScreenScope r(HubComposer composer) { return new ScreenScope(ComposeUtil.rememberScope(composer)); }

    /**
     * Restarts the effect whenever key changes.
     */
    public static void c(Function2 effect, HubComposer composer, Object key) { ComposeUtil.launchedEffect(effect, composer, key); }

    /**
     * The third key is always null, so only key1 and key2 restart the effect.
     */
    public static void d(Object key1, Object key2, Function2 effect, HubComposer composer) { ComposeUtil.launchedEffect3(key1, key2, null, effect, composer); }

    /**
     * The effect must also be a Function1, since it is cast to one.
     */
    public static void a(Object key, ComposeFunction effect, HubComposer composer) { ComposeUtil.disposableEffect(key, (Function1) effect, composer); }

    public static void f(Function0 effect, HubComposer composer) { androidx.compose.runtime.EffectsKt.SideEffect(effect, composer.composer, 0); }

    /**
     * The colour is a packed long; the result wraps ComposeUtil's border modifier in a
     * ComposeModifier.
     */
    public static ComposeModifier j(Modifier modifier, float width, long color, Shape shape) { return new ComposeModifier(ComposeUtil.border(modifier, width, color, shape)); }
}
