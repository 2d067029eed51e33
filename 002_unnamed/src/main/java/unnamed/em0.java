package unnamed;

/** Compose's IntRect (left a, top b, right c, bottom d). */
public final class em0 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public em0(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
