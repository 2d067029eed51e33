/*
 * Immutable holder of one alignment code, which TextComposables.text reads from a.
 */
package unnamed;

/** A boxed TextAlign (lw0): its value a (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
public final class TextAlignment {
    public final int a;

    public TextAlignment(int value) {
        this.a = value;
    }
}
