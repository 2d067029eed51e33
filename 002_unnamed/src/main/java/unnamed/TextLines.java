/*
 * Abstract view of laid-out lines that maps y positions and offsets to line indices, gives each
 * line's top, bottom and end, and maps positions or rectangles back to offsets or packed ranges.
 */
package unnamed;

/** A laid-out text's lines (MultiParagraph) as the selection code read them. */
public abstract class TextLines {
    public float width;

    public abstract int lineForY(float y);

    public abstract float lineTop(int line);

    public abstract float lineBottom(int line);

    public abstract int lineForOffset(int offset);

    public abstract int lineEnd(int line, boolean visibleEnd);

    public abstract int offsetForPosition(long position);

    public abstract long rangeForRect(BoundsRect rect, int granularity, InclusionStrategy strategy);
}
