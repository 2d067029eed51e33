package unnamed;

/** kotlin's Ref.BooleanRef under its shrunk name (e is its element). */
public final class ch1 {
    public boolean e;
}
