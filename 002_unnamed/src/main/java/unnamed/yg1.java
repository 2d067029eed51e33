/*
 * Immutable rectangle of four float edges; i returns a new shifted copy and leaves this one
 * unchanged.
 */
package unnamed;

/**
 * Compose's geometry Rect (left a, top b, right c, bottom d; e is Rect.Zero);
 * i is translate by an offset packed as two float bits (x high, y low).
 */
public class yg1 {
    public static final yg1 e = new yg1(0.0f, 0.0f, 0.0f, 0.0f);
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public yg1(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final yg1 i(long offset) {
        // The upper 32 bits hold x and the lower 32 bits hold y, each read as float bits: the
        // offset 0x3F80000040000000 gives x 1.0 and y 2.0.
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new yg1(a + x, b + y, c + x, d + y);
    }
}
