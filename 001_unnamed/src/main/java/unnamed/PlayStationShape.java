/*
 * NONE marks face buttons that draw no shape; each other constant names one symbol to draw.
 */
package unnamed;

/** The PlayStation shape drawn on a face button (none for the others). */
public enum PlayStationShape {
    NONE,
    TRIANGLE,
    CIRCLE,
    CROSS,
    SQUARE;
}
