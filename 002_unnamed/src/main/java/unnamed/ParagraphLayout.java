/*
 * Subclasses supply the line starts and both direction lookups by character offset; the lines are
 * fixed at construction.
 */
package unnamed;

/** A text layout result: its lines, and the bidi direction queries the selection code makes. */
public abstract class ParagraphLayout {
    public final TextLines lines;

    protected ParagraphLayout(TextLines lines) {
        this.lines = lines;
    }

    public abstract int lineStart(int line);

    public abstract Object directionAt(int offset);

    public abstract Object paragraphDirectionAt(int offset);
}
