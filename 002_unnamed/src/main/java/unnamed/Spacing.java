package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the hub's names. */
public final class Spacing {
    public static final Modifier empty = Modifier.Companion;
    public static final Modifier NONE = Modifier.Companion;
    public static final Modifier base = Modifier.Companion;
}
