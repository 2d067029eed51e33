/*
 * Java versions of Compose node-update steps, used when emitting nodes from Java.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Updater.set of the real runtime (update), as the inline function does it, for the Java node emits. */
public final class CoreHelpers {
    public static void update(Function2 setter, ComposerAdapter composer, Object value) {
        Composer c = composer.composer;
        // Applies the setter only on first composition or when the value differs from the
        // remembered one. For example, recomposing with an equal value leaves the node untouched.
        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    /** The key hash is already set by update(SetCompositeKeyHash); nothing more to do on this runtime. */
    public static void applyKeyHash(ComposerAdapter composer) {
    }
}
