/*
 * Abstract shape that exposes the backing array, the count and an abstract k; it has no logic
 * here.
 */
package unnamed;

/** Compose's MutableVector: content e, size g, removeAt k. */
public abstract class y01 {
    public Object[] e;
    public int g;

    public abstract Object k(int index);
}
