package unnamed;

public abstract class Defaults {
    public static final Holder DEFAULT_SPEC;

    static {
        // Built once at class load and shared by every reader.
        DEFAULT_SPEC = new Holder(new DefaultFactory((byte) 23), (byte) 0);
    }
}
