/*
 * A constant holder; a fraction of 1 makes a modifier take the whole incoming maximum.
 */
package unnamed;

/** The fill fractions of the size modifiers (fillMaxSize's 1f). */
public final class SizeModes {
    private SizeModes() {}

    public static final float FILL = 1.0f;
}
