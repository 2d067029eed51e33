/*
 * Compares two packed colour values bit for bit with ==.
 */
package unnamed;

/** ULong equality (the boxed Color's) under the hub's name. */
public final class UnsignedLongs {
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
