/*
 * One method turns a packed source size and a packed destination size into a packed scale.
 */
package unnamed;

/** ContentScale.computeScaleFactor: the packed scale of a source size into a destination size. */
public interface ScaleStrategy {
    long computeScale(long srcSize, long dstSize);
}
