/*
 * Converts positions packed into one long, and reports attachment through A.
 */
package unnamed;

/** LayoutCoordinates.windowToLocal on packed offsets. */
public interface LayoutCoords {
    long toLocal(long position);

    /** isAttached. */
    boolean A();
}
