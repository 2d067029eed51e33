package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 DropdownMenu under the shrinker name. */
public final class d5 {
    public static void a(boolean expanded, Function0 onDismiss, Object modifier, long offset, Object scrollState, Object properties, Object shape,
            long containerColor, float tonalElevation, Function3 content, UiComposer composer, int changed) {
        ComposeJoinKt.dropdownMenu(expanded, onDismiss, content, composer.composer, 0);
    }
}
