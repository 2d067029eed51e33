/*
 * Exposes the sentinel for an unfilled remembered slot; compare results against it by identity.
 */
package unnamed;

/** The value rememberedValue gives for a slot never filled (Composer.Empty), as ThemeHolder. */
public final class ComposerSlots {
    private ComposerSlots() {}

    public static final Object EMPTY = ThemeHolder.EMPTY;
}
