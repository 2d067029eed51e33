package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion under the shrinker name. */
public final class m80 {
    public static final Modifier a = Modifier.Companion;
}
