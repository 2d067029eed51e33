package unnamed;

public abstract class SemanticsDefaults {
    public static final Holder DEFAULT_SPEC;

    static {
        // Built once at class load and shared by every reader.
        DEFAULT_SPEC = new Holder(SemanticsDefaultValue.INSTANCE, (byte) 0);
    }
}
