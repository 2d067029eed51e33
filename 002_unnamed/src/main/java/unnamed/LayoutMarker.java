/*
 * An InclusionStrategy whose whole state is the kind byte fixed at construction.
 */
package unnamed;

/** The Arrangement objects of the foundation code (center, end, start, spaced), by kind. */
public final class LayoutMarker implements InclusionStrategy {
    public final byte kind;

    public LayoutMarker(byte kind) {
        this.kind = kind;
    }
}
