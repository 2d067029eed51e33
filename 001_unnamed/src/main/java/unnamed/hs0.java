package unnamed;


/** Size.width of a packed Size under the shrinker name. */
public final class hs0 {
    public static float b(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }
}
