/*
 * Holds the arguments for a linear gradient; start and end are packed Offsets, and stops, when
 * given, pair one-to-one with colors.
 */
package unnamed;

import java.util.List;

/** Brush.linearGradient's colours, stops, start and end (packed offsets). */
public final class WeightedRange {
    public final List colors;
    public final List stops;
    public final long start;
    public final long end;

    public WeightedRange(List colors, List stops, long start, long end) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
    }
}
