package unnamed;

/**
 * Holds one byte. The field is final, so it never changes after construction.
 */
public final class ByteWrapper {
    public final byte value;

    public ByteWrapper(byte b) {
        this.value = b;
    }
}
