/*
 * Static forwarders from hub code to Compose sizing, focus, animation and border APIs. Most pass
 * straight through; tween and animatedContent also fill in defaults, and N, T and S wrap their
 * results in ComposeModifier.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Size modifiers, tween, BorderStroke and AnimatedContent under the hub's holder name. */
public final class ModifierUtils {
    /**
     * Built once at class load and shared: the whole-size modifier at fraction 1.
     */
    public static final Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /**
     * size, width and height go through ComposePartsKt, taking the value as a plain float.
     */
    public static Modifier size(Modifier modifier, float size) {
        return ComposePartsKt.size(modifier, size);
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposePartsKt.width(modifier, width);
    }

    public static Modifier height(Modifier modifier, float height) {
        return ComposePartsKt.height(modifier, height);
    }

    public static Modifier focusRequester(Modifier modifier, FocusRequester requester) {
        return FocusRequesterModifierKt.focusRequester(modifier, requester);
    }

    /** tween(durationMillis, delayMillis, easing); a null easing is the default FastOutSlowIn. */
    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        // Mask bit 2 drops the given delay to 0; e.g. tween(300, 50, null, 2) is 300 ms, no delay,
        // FastOutSlowIn easing.
        return AnimationSpecKt.tween(durationMillis, (mask & 2) != 0 ? 0 : delayMillis, easing != null ? easing : EasingKt.getFastOutSlowInEasing());
    }

    public static BorderStroke borderStroke(float width, long color) {
        // The stroke comes from HubPartsKt, with the colour as a packed long.
        return HubPartsKt.borderStroke(width, color);
    }

    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content). */
    public static void animatedContent(Object targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment, String label,
            Function1 contentKey, ComposableLambda content, HubComposer composer, int changed) {
        // A null alignment becomes TopStart; content.lambda must be a Function4, and
        // composer.composer is the runtime Composer held inside the hub's.
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec,
                contentAlignment != null ? contentAlignment : Alignment.Companion.getTopStart(), label, contentKey,
                (Function4) content.lambda, composer.composer, 0, 0);
    }

    // Under the item page's letters: the materialized modifier, paddings.

    public static ComposeModifier N(HubComposer composer, Modifier modifier) {
        // Materializes composed modifiers against the unwrapped composer, then wraps the result.
        return new ComposeModifier(ModifierUtil.materialize(composer, modifier));
    }

    /** padding(horizontal, vertical); mask bit 1 leaves horizontal at 0. */
    public static ComposeModifier T(Modifier modifier, float horizontal, float vertical, int mask) {
        // Example: T(m, 8, 4, 1) pads 0 across and 4 up and down; with mask 0 it keeps 8 and 4.
        return new ComposeModifier(ModifierUtil.paddingHV(modifier, (mask & 1) != 0 ? 0.0f : horizontal, vertical));
    }

    public static ComposeModifier S(Modifier modifier, float horizontal, float vertical) {
        // Like T with no mask: both values always apply.
        return new ComposeModifier(ModifierUtil.paddingHV(modifier, horizontal, vertical));
    }
}
