package unnamed;

/** Compose's MutableVector under its shrunk name: content e, size g, removeAt k. */
public abstract class y01 {
    public Object[] e;
    public int g;

    public abstract Object k(int index);
}
