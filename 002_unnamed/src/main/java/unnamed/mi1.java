package unnamed;

public final class mi1 extends MergedBase {
    public final String d;
    public final int e;

    /**
     * Passes 0 to its base; d and e are set once and never change.
     */
    public mi1(String d, int e) {
        super(0);
        this.d = d;
        this.e = e;
    }
}
