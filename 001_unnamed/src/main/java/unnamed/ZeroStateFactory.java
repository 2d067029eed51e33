package unnamed;

public final class ZeroStateFactory implements NoArgFunction {
    public static final ZeroStateFactory INSTANCE = new ZeroStateFactory();

    @Override
    public final Object invoke() {
        // Each call builds a new PackedLong holding PackedLong.DEFAULT_VALUE.
        long value = PackedLong.DEFAULT_VALUE;
        return new PackedLong(value);
    }
}
