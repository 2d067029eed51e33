/*
 * Gets the sun.misc.Unsafe instance once, by reading its private static theUnsafe field through
 * reflection.
 */
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** The JDK's sun.misc.Unsafe instance, for the library code that updates fields through it. */
public final class Unsafe2 {
    private Unsafe2() {}

    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure makes class loading fail, so no code runs with UNSAFE unset.
            throw new ExceptionInInitializerError(e);
        }
    }
}
