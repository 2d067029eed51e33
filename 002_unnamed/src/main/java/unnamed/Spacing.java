/*
 * Exposes Modifier.Companion under several static names, plus one instance, b, which EMPTY and
 * defaultModifier alias. The private constructor keeps b the only Spacing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion) under the hub's names; b is it as the item page declares it. */
public final class Spacing extends ComposeModifier {
    public static final Modifier empty = Modifier.Companion;
    public static final Modifier NONE = Modifier.Companion;
    public static final Modifier base = Modifier.Companion;
    /**
     * b must stay declared before EMPTY and defaultModifier: static fields initialise in order,
     * and the aliases would otherwise copy null.
     */
    public static final Spacing b = new Spacing();

    public static final Spacing EMPTY = b;
    public static final Spacing defaultModifier = b;

    private Spacing() {
        super(Modifier.Companion);
    }
}
