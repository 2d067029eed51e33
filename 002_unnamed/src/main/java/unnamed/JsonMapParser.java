package unnamed;

import androidx.compose.ui.Modifier;

/** The hub's small text pieces: label (the memory bar's free memory) and badge (an item's state in the hero). */
public final class JsonMapParser {
    public static void label(String text, long color, Modifier modifier, HubComposer composer, int changed) {
        HubJoinKt.hubLabel(text, color, modifier != null ? modifier : Modifier.Companion, composer.composer, 0);
    }

    public static void badge(String text, long color, Modifier modifier, HubComposer composer, int changed) {
        HubJoinKt.hubBadge(text, color, modifier != null ? modifier : Modifier.Companion, composer.composer, 0);
    }
}
