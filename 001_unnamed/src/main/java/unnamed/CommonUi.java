package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

/** Padding, scroll and spacing helpers of the remote screen. */
public final class CommonUi {
    public static Modifier padding(Modifier modifier, float all) {
        return ComposeJoinKt.padding(modifier, all);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    public static ScrollState rememberScroll(UiComposer composer) {
        return ScrollKt.rememberScrollState(0, composer.composer, 0, 1);
    }

    /** Arrangement.spacedBy(space.dp). */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return ComposeJoinKt.spacedBy(space);
    }
}
