package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier helpers under the hub's holder name: padding (a set bit of mask leaves that side 0) and materialize. */
public abstract class AppUtils {
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeJoinKt.padding(modifier, (mask & 1) != 0 ? 0.0f : horizontal, (mask & 2) != 0 ? 0.0f : vertical);
    }

    public static Modifier materialize(HubComposer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }
}
